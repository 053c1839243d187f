/*
 * Reacts to each destination reported through a: when that destination's h differs from
 * destinationId, it removes itself from the fragment's navController.p and passes the fragment's
 * observer, cast to LifecycleEventObserver, to lifecycle.b.
 */
package app.ui2

import androidx.lifecycle.LifecycleEventObserver
import s0.B_2
import s0.F_2
import s0.n_2

class BackStackListener(
    private val destinationId: Int,
    private val kind: Int,
    private val fragment: BaseFragment,
) : n_2 {

    override fun a(controller: F_2, destination: B_2) {
        // Kind 0 and every other kind run the same check, so kind does not change the outcome.
        when (kind) {
            0 -> {
                if (destination.h != destinationId) {
                    with(fragment) {
                        navController.p.remove(this@BackStackListener)
                        lifecycle.b(observer as LifecycleEventObserver)
                    }
                }
            }
            else -> {
                if (destination.h != destinationId) {
                    with(fragment) {
                        navController.p.remove(this@BackStackListener)
                        lifecycle.b(observer as LifecycleEventObserver)
                    }
                }
            }
        }
    }
}
