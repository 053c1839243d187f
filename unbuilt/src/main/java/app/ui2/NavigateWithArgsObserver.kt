/*
 * On ON_RESUME, passes itself to the fragment's lifecycle.b and then navigates with actionId and
 * args, but only while navController.h()?.h equals destinationId.
 */
package app.ui2

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class NavigateWithArgsObserver(
    private val fragment: BaseFragment,
    private val destinationId: Int,
    private val actionId: Int,
    private val args: Bundle?,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            fragment.lifecycle.b(this)
            // runCatching swallows failures in the lookup or in n, so a failed navigation gives no
            // sign to the caller.
            runCatching {
                val currentId = fragment.navController.h()?.h
                if (currentId == destinationId) {
                    fragment.navController.n(actionId, args)
                }
            }
        }
    }
}
