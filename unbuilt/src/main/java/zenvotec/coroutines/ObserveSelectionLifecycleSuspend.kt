/*
 * Feeds a boolean flow into the fragment's selection UI while the owner is at least STARTED.
 * Collection restarts each time the owner returns to STARTED.
 */
package zenvotec.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.flow.Flow

import pion.tech.translate.framework.presentation.zenvoTec.ZenvoTecFragment

suspend fun LifecycleOwner.observeSelectionLifecycle(flow: Flow<Any>, fragment: ZenvoTecFragment) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Mode 1 makes the collector cast each value to `Boolean`.
        flow.collect(
            ConversationFlowCollector(fragment = fragment, mode = 1)
        )
    }
}
