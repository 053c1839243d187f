/*
 * Navigates once the fragment resumes. On ON_RESUME it passes itself to the fragment's lifecycle.b
 * and then calls navController.n with actionId and args. An IllegalArgumentException from n is
 * logged under the BaseFragment tag, and any other exception propagates.
 */
package app.ui2

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class NavigateOnResumeObserver(
    private val fragment: BaseFragment,
    private val actionId: Int,
    private val args: Bundle?,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            fragment.lifecycle.b(this)
            try {
                fragment.navController.n(actionId, args)
            } catch (e: IllegalArgumentException) {
                Log.e("BaseFragment", "safeNav: ${e.message}")
            }
        }
    }
}
