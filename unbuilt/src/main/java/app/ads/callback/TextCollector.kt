/*
 * Sends each language to the output-language branch of CameraStateCollector, kind 1, until the
 * flow ends or is cancelled.
 */
package app.ads.callback

import app.ui.items.Language
import kotlinx.coroutines.flow.Flow
import pion.tech.translate.framework.presentation.camera.CameraFragment

internal suspend fun collectText(
    stateFlow: Flow<Language>,
    cameraFragment: CameraFragment,
) {
    stateFlow.collect(CameraStateCollector(cameraFragment, 1))
}
