/*
 * View model for the camera screen that adds nothing to BaseViewModel; Dagger builds it through
 * the empty injected constructor.
 */
package pion.tech.translate.framework.presentation.camera

import javax.inject.Inject
import pion.tech.translate.framework.presentation.common.BaseViewModel

class CameraViewModel @Inject constructor(
) : BaseViewModel() {
}
