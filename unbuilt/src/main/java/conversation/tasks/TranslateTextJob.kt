/*
 * Starts a translation through the fragment's stateHolder. On success it goes to a
 * TranslateTextCallback that keeps the original text, both language codes and userId; on failure
 * it goes to DetailConversationActions code 18.
 */
package conversation.tasks

import pion.tech.translate.framework.presentation.detail_conversation.DetailConversationFragment

suspend fun translateTextJob(
    conversationFragment: DetailConversationFragment,
    originalText: String, sourceCode: String, targetCode: String, userId: Int
) {
    conversationFragment.stateHolder.translate(
        originalText = originalText, sourceCode = sourceCode, targetCode = targetCode,
        onSuccess = TranslateTextCallback(
            conversationFragment,
            originalText,
            sourceCode,
            targetCode,
            userId
        ), onFail = DetailConversationActions(conversationFragment, 18)
    )
}
