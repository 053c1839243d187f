package conversation.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pion.tech.translate.framework.database.entities.ChatRoom
import pion.tech.translate.framework.database.entities.Message

/**
 * Stores a message, creating a room when chatRoom is null, and reports exactly one of onSuccess or
 * onFail on the main thread.
 */
suspend fun insertMessageAndNotify(
    chatRoom: ChatRoom?,
    viewModel: ConversationViewModel,
    message: Message,
    onSuccess: (Pair<ChatRoom, Message>) -> Unit,
    onFail: () -> Unit
) {
    try {
        val chatRoomWithMessage = if (chatRoom == null) {
            viewModel.createChatRoomWithMessage(message)
        } else {
            // Insert the message into the repository
            message.chatRoomId = chatRoom.id
            // Only the first returned id is used; an empty result counts as a failure.
            val messageId = viewModel.messageRepository.insert(message).firstOrNull()
            if (messageId != null) {
                // Update the message ID if insertion was successful
                message.id = messageId.toInt()

                // Return the pair of chat room and message
                Pair(chatRoom, message)
            } else {
                // Return null if insertion failed
                null
            }
        }

        // Notify the result on the main thread
        withContext(Dispatchers.Main) {
            if (chatRoomWithMessage != null) onSuccess(chatRoomWithMessage) else onFail()
        }
    } catch (e: Exception) {
        // Notify failure
        withContext(Dispatchers.Main) { onFail() }
    }
}
