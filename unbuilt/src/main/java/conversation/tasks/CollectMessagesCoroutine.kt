/*
 * Applies each flow value to the input-language views through collector kind 0, suspending until
 * the flow ends.
 */
package conversation.tasks

import kotlinx.coroutines.flow.Flow
import pion.tech.translate.framework.presentation.detail_conversation.DetailConversationFragment

suspend fun collectMessagesCoroutine(languageFlow: Flow<Any?>, fragment: DetailConversationFragment) {
    languageFlow.collect(LanguageAndTutorialCollector(fragment, 0))
}
