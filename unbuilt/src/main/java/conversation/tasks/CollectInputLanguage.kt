/*
 * Suspends while it feeds each Language from the input flow to a LanguageFlowCollector built with
 * the fragment and code 1.
 */
package conversation.tasks

import kotlinx.coroutines.flow.Flow
import app.ui.items.Language
import pion.tech.translate.framework.presentation.detail_conversation.DetailConversationFragment

suspend fun collectInputLanguage(
    inputFlow: Flow<Language>,
    conversationFragment: DetailConversationFragment
) {
    inputFlow.collect(LanguageFlowCollector(conversationFragment, 1))
}
