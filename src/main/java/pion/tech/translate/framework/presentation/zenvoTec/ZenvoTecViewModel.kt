package pion.tech.translate.framework.presentation.zenvoTec

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import pion.tech.translate.framework.database.daointerface.ChatRoomDAO
import pion.tech.translate.framework.database.daointerface.MessageDAO
import pion.tech.translate.framework.database.entities.ChatRoomWithMessage
import pion.tech.translate.framework.presentation.common.BaseViewModel

/**
 * Every load and delete runs on Dispatchers.IO inside viewModelScope, and any failure goes to
 * chatRoomHandler.
 */
class ZenvoTecViewModel @Inject constructor(
    private val chatRoomDAO: ChatRoomDAO,
    private val messageDAO: MessageDAO,
) : BaseViewModel() {

    private val _allChatRoomWithMessage: MutableStateFlow<List<ChatRoomWithMessage>> =
        MutableStateFlow(listOf())
    val allChatRoomWithMessage: StateFlow<List<ChatRoomWithMessage>> = _allChatRoomWithMessage

    // Errors from chat room operations are silently ignored
    val chatRoomHandler = CoroutineExceptionHandler { _, _ ->
    }
    val isSelectingTranslate: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private var chatRoomJob: Job? = null

    /**
     * A single collection job keeps updating allChatRoomWithMessage for as long as the DAO flow
     * emits; calls while it runs start no other.
     */
    fun getAllChatRoom() {
        if (chatRoomJob?.isActive == true) return
        chatRoomJob = viewModelScope.launch(Dispatchers.IO + chatRoomHandler) {
            val result = chatRoomDAO.getAllChatRoomWithMessage().flowOn(Dispatchers.IO)
            result.collect {
                _allChatRoomWithMessage.value = it
            }
        }
    }

    fun deleteChatRoom(chatRoomId: Int) {
        viewModelScope.launch(Dispatchers.IO + chatRoomHandler) {
            chatRoomDAO.deleteById(chatRoomId)
            // The live collector delivers the shortened list; this restarts it only if it has
            // stopped.
            getAllChatRoom()
        }
    }
}
