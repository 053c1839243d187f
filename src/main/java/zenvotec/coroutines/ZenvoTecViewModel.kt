/*
 * Keeps the list of chat rooms with their messages in a state flow. `loadChatRooms` starts a
 * coroutine in `viewModelScope` that collects the DAO flow and copies each emitted list into
 * `_chatRoomList`. `selectionMode` is a separate boolean flow that this class never writes.
 */
package zenvotec.coroutines

import android.util.Log

import androidx.lifecycle.viewModelScope

import pion.tech.translate.framework.presentation.common.BaseViewModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import pion.tech.translate.framework.database.daointerface.ChatRoomDAO
import pion.tech.translate.framework.database.daointerface.MessageDAO
import pion.tech.translate.framework.database.entities.ChatRoomWithMessage

class ZenvoTecViewModel(
    val chatRoomDAO: ChatRoomDAO,
    val messageDAO: MessageDAO
) : BaseViewModel() {
    private val _chatRoomList = MutableStateFlow(emptyList<ChatRoomWithMessage>())
    /**
     * This is the same `MutableStateFlow` object, not a read-only view, so callers can also set
     * its value.
     */
    val chatRoomListFlow = _chatRoomList
    /**
     * Uncaught exceptions from coroutines launched with this handler have their stack trace
     * printed instead of being rethrown.
     */
    val scope = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
    val selectionMode = MutableStateFlow(false)


    fun loadChatRooms() {
        Log.d("asgawggaawg", "chay vao da 1")
        // Each call launches another coroutine; its context is Dispatchers.IO plus the handler above.
        viewModelScope.launch(Dispatchers.IO.plus(scope)) {
            Log.d("asgawggaawg", "chay vao da 2")
            val chatRooms = chatRoomDAO.getAllChatRoomWithMessage()
            // `collect` suspends until the DAO flow completes or the scope is cancelled, and each
            // emission replaces the whole list.
            chatRooms.collect { list ->
                _chatRoomList.value = list
            }
        }
    }


}
