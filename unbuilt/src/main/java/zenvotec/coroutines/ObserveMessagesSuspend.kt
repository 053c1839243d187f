/*
 * Feeds a flow into the fragment's chat list whenever the owner is at least STARTED. Collection is
 * cancelled below STARTED and restarted on return.
 */
package zenvotec.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.flow.Flow

import pion.tech.translate.framework.presentation.zenvoTec.ZenvoTecFragment

suspend fun LifecycleOwner.observeMessages(
    flow: Flow<Any>, fragment: ZenvoTecFragment
) {
    // The call suspends until the lifecycle is destroyed, so callers run it inside their own
    // coroutine.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect(ConversationFlowCollector(fragment = fragment, mode = 0))
    }
}
