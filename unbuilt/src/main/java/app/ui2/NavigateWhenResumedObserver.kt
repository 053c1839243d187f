/*
 * On ON_RESUME, passes itself to the fragment's lifecycle.b and then calls
 * navController.n(actionId, null), but only when navController.h()?.h equals destinationId.
 */
package app.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class NavigateWhenResumedObserver(
    private val destinationId: Int,
    private val actionId: Int,
    private val fragment: BaseFragment,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            fragment.lifecycle.b(this)
            runCatching {
                val currentId = fragment.navController.h()?.h
                // A null current destination never equals destinationId, so no navigation happens;
                // any exception inside runCatching is dropped.
                if (currentId == destinationId) {
                    fragment.navController.n(actionId, null)
                }
            }
        }
    }
}
