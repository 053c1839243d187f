/*
 * Updates a stored message and then runs onSuccess on the main dispatcher, or runs onFail there if
 * the update throws.
 */
package conversation.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pion.tech.translate.framework.database.entities.Message

suspend fun updateMessageJob(
    viewModel: ConversationViewModel,
    message: Message,
    onSuccess: DetailConversationActions,
    onFail: DetailConversationActions
) {
    try {
        viewModel.messageRepository.update(message)
        // onSuccess runs inside the try, so an exception thrown by it also leads to onFail.
        withContext(Dispatchers.Main) { onSuccess() }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { onFail() }
    }
}
