/*
 * Suspends while it feeds each Language from the output flow to a LanguageFlowCollector built with
 * the fragment and code 2.
 */
package conversation.tasks

import kotlinx.coroutines.flow.Flow
import app.ui.items.Language
import pion.tech.translate.framework.presentation.detail_conversation.DetailConversationFragment

suspend fun collectOutputLanguage(
    outputFlow: Flow<Language>,
    conversationFragment: DetailConversationFragment
) {
    outputFlow.collect(LanguageFlowCollector(conversationFragment, 2))
}
