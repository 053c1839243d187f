/*
 * Serves as the translation success callback: it copies the message with the translated text and
 * the original input, then launches UpdateMessageJob in the view model's scope. The job gets
 * DetailConversationActions kind 1 as onSuccess and kind 2 as onFailure.
 */
package conversation.tasks

import P7.S_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pion.tech.translate.framework.database.entities.Message
import pion.tech.translate.framework.presentation.detail_conversation.DetailConversationFragment

class SendMessageAction(val message: Message, val inputText: String, val fragment: DetailConversationFragment) : (String) -> Unit {
    override fun invoke(value: String) {
        val updateMessage = message.copy(contentTranslate = value, inputContentTranslate = inputText)
        val viewModel = fragment.viewModel as DetailConversationViewModel
        val onSuccess = DetailConversationActions(fragment, 1)
        val onFailure = DetailConversationActions(fragment, 2)

        viewModel.viewModelScope.launch(
            S_2.b,
            block = UpdateMessageJob(viewModel, updateMessage, onSuccess, onFailure),
        )
    }
}
