/*
 * Restarts collectLanguage each time the lifecycle reaches STARTED and cancels it when it falls
 * below, so input-language updates touch the views only while started.
 */
package app.ads.callback

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.u_2
import app.ui.items.Language
import kotlinx.coroutines.flow.Flow
import pion.tech.translate.framework.presentation.camera.CameraFragment

internal suspend fun u_2.launchLanguageCollector(
    stateFlow: Flow<Language>,
    cameraFragment: CameraFragment,
) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectLanguage(stateFlow, cameraFragment)
    }
}
