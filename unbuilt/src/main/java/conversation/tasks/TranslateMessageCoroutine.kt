/*
 * Asks the fragment's translator to translate the text from the message's input language to its
 * output language. SendMessageAction is handed over as the success callback and
 * DetailConversationActions kind 0, an error toast, as the failure callback.
 */
package conversation.tasks

import pion.tech.translate.framework.database.entities.Message
import pion.tech.translate.framework.presentation.detail_conversation.DetailConversationFragment

suspend fun translateMessageCoroutine(
    fragment: DetailConversationFragment,
    inputContentTranslate: String,
    message: Message,
) {
    fragment.textTranslator.translate(
        inputContentTranslate,
        message.inputLanguageCode,
        message.outputLanguageCode,
        SendMessageAction(message, inputContentTranslate, fragment),
        DetailConversationActions(fragment, 0),
    )
}
