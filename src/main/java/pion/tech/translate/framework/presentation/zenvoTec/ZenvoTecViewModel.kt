package pion.tech.translate.framework.presentation.zenvoTec

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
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

    /**
     * Each call launches a separate collection job that keeps updating allChatRoomWithMessage for
     * as long as the DAO flow emits.
     */
    fun getAllChatRoom() {
        viewModelScope.launch(Dispatchers.IO + chatRoomHandler) {
            val result = chatRoomDAO.getAllChatRoomWithMessage().flowOn(Dispatchers.IO)
            result.collect {
                _allChatRoomWithMessage.value = it
            }
        }
    }

    fun deleteChatRoom(chatRoomId: Int) {
        viewModelScope.launch(Dispatchers.IO + chatRoomHandler) {
            chatRoomDAO.deleteById(chatRoomId)
            // The list is reloaded after the row is removed, so observers receive the shortened
            // list.
            getAllChatRoom()
        }
    }
}
