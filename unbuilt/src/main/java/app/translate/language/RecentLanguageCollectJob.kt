/*
 * Collects the flow into the kind 1 collector, which refreshes allAdapter and recents.
 */
package app.translate.language

import kotlinx.coroutines.flow.Flow

internal class RecentLanguageCollectJob(
    private val flow: Flow<Any?>,
    private val owner: LanguageBottomSheet
) {
    suspend operator fun invoke() {
        flow.collect(LanguageUiCollector(owner, 1))
    }
}
