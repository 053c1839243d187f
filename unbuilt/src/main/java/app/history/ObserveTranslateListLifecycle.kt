/*
 * Collects the given flow as history-list updates for the fragment while the owner is at least
 * STARTED.
 */
package app.history

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import pion.tech.translate.framework.presentation.historyTranslate.HistoryTranslateFragment

suspend fun observeTranslateListLifecycle(
    owner: LifecycleOwner,
    flow: MutableStateFlow<*>,
    fragment: HistoryTranslateFragment,
) {
    // Each return to STARTED restarts collection, so the flow's current list is submitted to the
    // adapter again.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeTranslateListSuspend(flow, fragment)
    }
}
