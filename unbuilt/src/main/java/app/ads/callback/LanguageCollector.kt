/*
 * Sends each language to the input-language branch of CameraStateCollector; suspends until the
 * flow ends or is cancelled.
 */
package app.ads.callback

import app.ui.items.Language
import kotlinx.coroutines.flow.Flow
import pion.tech.translate.framework.presentation.camera.CameraFragment

internal suspend fun collectLanguage(
    stateFlow: Flow<Language>,
    cameraFragment: CameraFragment,
) {
    stateFlow.collect(CameraStateCollector(cameraFragment, 0))
}
