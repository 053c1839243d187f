/*
 * Holds the state of a two-sided conversation screen: the language for each side and one chat room
 * with its messages. The language setters keep the two sides on different codes, and
 * switchLanguage swaps them. getChatRoomWithMessage streams a room from the database into
 * chatRoomWithMessage. insertMessage and updateMessage write on the IO dispatcher and report back
 * through callbacks on the main thread. When insertMessage gets no room, it creates one first.
 */
package pion.tech.translate.framework.presentation.detail_conversation

import android.util.Log
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import pion.tech.translate.framework.database.daointerface.ChatRoomDAO
import pion.tech.translate.framework.database.daointerface.MessageDAO
import pion.tech.translate.framework.database.entities.ChatRoom
import pion.tech.translate.framework.database.entities.ChatRoomWithMessage
import pion.tech.translate.framework.database.entities.Message
import pion.tech.translate.framework.presentation.common.BaseViewModel
import pion.tech.translate.framework.presentation.model.Language
import pion.tech.translate.framework.presentation.model.languages

class DetailConversationViewModel @Inject constructor(
    private val chatRoomDAO: ChatRoomDAO,
    private val messageDAO: MessageDAO
) : BaseViewModel() {
    /**
     * Both defaults are picked by index from the shared languages list, so that list must be
     * longer than the larger index.
     */
    private val _leftPersonLanguage = MutableStateFlow(languages[127])
    val leftPersonLanguage: StateFlow<Language> = _leftPersonLanguage

    private val _rightPersonLanguage = MutableStateFlow(languages[3])
    val rightPersonLanguage: StateFlow<Language> = _rightPersonLanguage

    /**
     * Starts as the None type's value; this class never reads or changes it afterwards, so callers
     * own its value.
     */
    var userInSession: Int = UserInSession.None.type

    private val _chatRoomWithMessage: MutableStateFlow<ChatRoomWithMessage?> =
        MutableStateFlow(null)
    val chatRoomWithMessage: StateFlow<ChatRoomWithMessage?> = _chatRoomWithMessage

    fun setLeftPersonLanguage(inputLanguage: Language) {
        // A language whose code matches the other side is silently ignored, and the caller gets no
        // signal. For example, if the right side already has code X, asking for X on the left
        // keeps the old left value.
        if (inputLanguage.code != _rightPersonLanguage.value.code) {
            _leftPersonLanguage.value = inputLanguage
        }
    }

    fun setRightPersonLanguage(outputLanguage: Language) {
        if (outputLanguage.code != _leftPersonLanguage.value.code) {
            _rightPersonLanguage.value = outputLanguage
        }
    }

    /**
     * The old left value is held in a local variable because the first assignment overwrites it.
     */
    fun switchLanguage() {
        val leftLanguage = _leftPersonLanguage.value
        _leftPersonLanguage.value = _rightPersonLanguage.value
        _rightPersonLanguage.value = leftLanguage
    }

    private val chatRoomWithMessageExceptionHandler = CoroutineExceptionHandler { _, exception ->
        Log.d("asgawggwawag", "$exception: ")
    }

    /**
     * Each call starts another collection that lasts as long as viewModelScope. A failure only
     * reaches the logging handler above and leaves the last emitted room in place.
     */
    fun getChatRoomWithMessage(chatRoomId: Int) {
        viewModelScope.launch(Dispatchers.IO + chatRoomWithMessageExceptionHandler) {
            val chatRoomWithMessageFlow = chatRoomDAO.getChatRoomWithMessageById(chatRoomId)

            chatRoomWithMessageFlow
                .flowOn(Dispatchers.IO)
                .collect {
                    _chatRoomWithMessage.value = it
                }
        }
    }

    fun insertMessage(
        chatRoom: ChatRoom?,
        message: Message,
        onSuccess: (Pair<ChatRoom, Message>) -> Unit,
        onFailure: () -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null room means the message is the first of a new conversation, so the room is
                // created first.
                val result: Pair<ChatRoom, Message>? = if (chatRoom == null) {
                    createNewChatRoomAndInsertMessage(message)
                } else {
                    insertMessageInExistingChatRoom(chatRoom, message)
                }

                // A null result, meaning an insert returned no id, goes to onFailure, just like a
                // thrown exception does.
                withContext(Dispatchers.Main) {
                    if (result != null) {
                        onSuccess(result)
                    } else {
                        onFailure()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    onFailure()
                }
            }
        }
    }

    fun updateMessage(
        message: Message,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                messageDAO.update(message)
                withContext(Dispatchers.Main) {
                    onSuccess()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    onFailure()
                }
            }
        }
    }

    /**
     * Both ids come from the first element of each insert's returned list and are narrowed with
     * toInt. Both objects are changed in place. If the message insert yields no id, the new room
     * stays inserted but null is returned.
     */
    private fun createNewChatRoomAndInsertMessage(message: Message): Pair<ChatRoom, Message>? {
        val newChatRoom = ChatRoom(
            title = "MyTitle",
            createAt = System.currentTimeMillis(),
            updateAt = System.currentTimeMillis()
        )
        val chatRoomId = chatRoomDAO.insert(newChatRoom).firstOrNull()
        if (chatRoomId != null) {
            newChatRoom.id = chatRoomId.toInt()
            message.chatRoomId = chatRoomId.toInt()
            val messageId = messageDAO.insert(message).firstOrNull()
            if (messageId != null) {
                message.id = messageId.toInt()
                return Pair(newChatRoom, message)
            }
        }
        return null
    }

    private fun insertMessageInExistingChatRoom(
        chatRoom: ChatRoom,
        message: Message
    ): Pair<ChatRoom, Message>? {
        // The room id is set before inserting so that the stored message is linked to this room.
        message.chatRoomId = chatRoom.id
        val messageId = messageDAO.insert(message).firstOrNull()
        if (messageId != null) {
            message.id = messageId.toInt()
            return Pair(chatRoom, message)
        }
        return null
    }
}
