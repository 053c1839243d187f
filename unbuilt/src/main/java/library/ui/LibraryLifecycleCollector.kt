/*
 * Collects the library flow each time the owner reaches STARTED and cancels collection when the
 * owner drops below STARTED. It suspends until the owner is destroyed.
 */
package library.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import pion.tech.translate.framework.presentation.library.LibraryFragment

suspend fun LibraryFragment.collectLibraryLifecycle(lifecycleOwner: LifecycleOwner, flow: Flow<*>) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectLibraryFlow(flow)
    }
}
