/*
 * Holds a live list of chat rooms with their messages and deletes rooms on request. getAllChatRoom
 * starts a collector on the IO dispatcher that copies each list the DAO emits into a state flow
 * the UI reads. deleteChatRoom deletes on IO and then calls back on the main thread. Both jobs
 * share chatRoomHandler.
 */
package pion.tech.translate.framework.presentation.home.pager.pagerConversation

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pion.tech.translate.framework.database.daointerface.ChatRoomDAO
import pion.tech.translate.framework.database.daointerface.MessageDAO
import pion.tech.translate.framework.database.entities.ChatRoomWithMessage
import pion.tech.translate.framework.presentation.common.BaseViewModel

class PagerConversationViewModel @Inject constructor(
    private val chatRoomDAO: ChatRoomDAO,
    private val messageDAO: MessageDAO
) : BaseViewModel() {

    private val _allChatRoomWithMessage = MutableStateFlow<List<ChatRoomWithMessage>>(emptyList())
    val allChatRoomWithMessage: StateFlow<List<ChatRoomWithMessage>> = _allChatRoomWithMessage

    // Errors from chat room jobs are silently ignored
    val chatRoomHandler = CoroutineExceptionHandler { _, _ ->
    }

    private var chatRoomJob: Job? = null

    fun getAllChatRoom() {
        // This guard stops repeated calls from starting a second collector. A job that has
        // finished or failed is inactive, so the next call starts a new one.
        if (chatRoomJob?.isActive == true) return
        chatRoomJob = viewModelScope.launch(Dispatchers.IO + chatRoomHandler) {
            // The collect never completes on its own, so a single live collector is kept
            // until viewModelScope is cleared.
            chatRoomDAO.getAllChatRoomWithMessage().flowOn(Dispatchers.IO).collect {
                _allChatRoomWithMessage.value = it
            }
        }
    }

    fun deleteChatRoom(chatRoomId: Int, onSuccess: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO + chatRoomHandler) {
            chatRoomDAO.deleteById(chatRoomId)
            // onSuccess runs only after deleteById returns. If the delete throws, the handler
            // swallows the error and onSuccess is never called.
            withContext(Dispatchers.Main) { onSuccess.invoke() }
        }
    }

}
