/*
 * Collects the flow into the kind 0 collector, which submits each list to searchAdapter.
 */
package app.translate.language

import kotlinx.coroutines.flow.Flow

internal class LanguageListCollectJob(
    private val flow: Flow<Any?>,
    private val owner: LanguageBottomSheet
) {
    suspend operator fun invoke() {
        flow.collect(LanguageUiCollector(owner, 0))
    }
}
