/*
 * Each time the owner reaches STARTED, restarts collection of the flow into the kind 1 collector;
 * repeatOnLifecycle cancels it below STARTED and suspends until the owner is destroyed.
 */
package app.translate.language

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class RecentLanguageLifecycleJob(
    private val owner: LifecycleOwner,
    private val flow: Flow<Any?>,
    private val domainOwner: LanguageBottomSheet
) {
    private val minState = Lifecycle.State.STARTED

    suspend operator fun invoke() {
        owner.repeatOnLifecycle(minState) {
            RecentLanguageCollectJob(flow, domainOwner).invoke()
        }
    }
}
