/*
 * Holds state for a conversation screen and writes chat rooms and messages through two DAOs on the
 * IO dispatcher. loadMessages publishes a room's newest message into the selected-message flow.
 * insertMessage stores a message in the given room or, when no room is given, first creates one
 * through insertRoomWithMessage, then reports the room and message pair through callbacks. The
 * public rooms, messages and selectedMessageStateFlow properties are the same MutableStateFlow
 * objects as the private ones.
 */
package conversation.tasks

import androidx.lifecycle.viewModelScope
import app.ui.items.LanguageRegistry
import app.ui2.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pion.tech.translate.framework.database.daointerface.ChatRoomDAO
import pion.tech.translate.framework.database.daointerface.MessageDAO
import pion.tech.translate.framework.database.entities.ChatRoom
import pion.tech.translate.framework.database.entities.Message

class ConversationViewModel(
    private val chatRoomDao : ChatRoomDAO,
    private val messageDao: MessageDAO
): BaseViewModel(){

    private val roomsState = MutableStateFlow(LanguageRegistry.languages[127])
    val rooms = roomsState

    private val messagesState = MutableStateFlow(LanguageRegistry.languages[3])
    val messages = messagesState

    val speaker = SpeakerSide.LeftPerson

    private var currentPosition: Int = 0

    private val selectedMessage = MutableStateFlow<Message?>(null)
    val selectedMessageStateFlow = selectedMessage

    /**
     * The handler ignores every exception, so a failing query leaves selectedMessage unchanged and
     * reports nothing.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    fun loadMessages(chatRoomId: Int) {
        // A room with no messages sets selectedMessage to null.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // Expose the newest message of the chat room
            selectedMessage.value = messageDao.messagesSortedByTimeDesc(chatRoomId).firstOrNull()
        }
    }

    fun insertMessage(
        destination: ChatRoom?,
        message: Message,
        onSuccess: (Pair<ChatRoom, Message>) -> Unit,
        onFailure: () -> Unit
    ) {
        // Both callbacks run on an IO thread, not the main thread, so callers that update UI must
        // switch threads themselves.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // Without a room, a new one is created for the message
                if (destination == null) {
                    insertRoomWithMessage(this@ConversationViewModel, message)
                } else {
                    message.chatRoomId = destination.id
                    // first() on an empty id list throws NoSuchElementException, which is caught
                    // by runCatching and ends in onFailure.
                    message.id = messageDao.insert(message).first().toInt()
                    Pair(destination, message)
                }
            }.onSuccess {
                // A null pair, returned when the new-room path gets no id, is also reported
                // through onFailure.
                if (it != null) onSuccess(it) else onFailure()
            }.onFailure {
                onFailure()
            }
        }
    }

    companion object {
        /**
         * Inserts a room named "MyTitle" with both timestamps set to now, then the message linked
         * to it. Returns null if either insert returns no id.
         */
        fun insertRoomWithMessage(
            viewModel: ConversationViewModel, message: Message
        ): Pair<ChatRoom, Message>? = run {
            val room = ChatRoom(
                name = "MyTitle",
                createdTimestamp = System.currentTimeMillis(),
                lastModifiedTimestamp = System.currentTimeMillis(),
            )
            // The new room's id is copied into both the room and the message, so the message row
            // points at that room.
            viewModel.chatRoomDao.insert(room)
                .firstOrNull()
                ?.let { chatRoomId ->
                    room.id = chatRoomId.toInt()
                    message.chatRoomId = chatRoomId.toInt()
                    Pair(
                        first = room, second = message.apply {
                            // the inserted row id becomes the message id
                            id = viewModel.messageDao.insert(this).firstOrNull()?.toInt() ?: return@run null
                        }
                    )
                }
        }

    }

}
