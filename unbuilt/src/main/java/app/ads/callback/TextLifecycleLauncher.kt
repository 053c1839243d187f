/*
 * Restarts collectText whenever the lifecycle reaches STARTED and cancels it below that state, so
 * output-language updates apply only while started.
 */
package app.ads.callback

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.u_2
import app.ui.items.Language
import kotlinx.coroutines.flow.Flow
import pion.tech.translate.framework.presentation.camera.CameraFragment

internal suspend fun u_2.launchTextCollector(
    stateFlow: Flow<Language>,
    cameraFragment: CameraFragment,
) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectText(stateFlow, cameraFragment)
    }
}
