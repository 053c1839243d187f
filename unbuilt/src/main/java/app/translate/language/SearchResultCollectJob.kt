/*
 * Collects the flow into the kind 2 collector, which toggles layouts and suggestions.
 */
package app.translate.language

import kotlinx.coroutines.flow.Flow

internal class SearchResultCollectJob(
    private val flow: Flow<Any?>,
    private val owner: LanguageBottomSheet
) {
    suspend operator fun invoke() {
        flow.collect(LanguageUiCollector(owner, 2))
    }
}
