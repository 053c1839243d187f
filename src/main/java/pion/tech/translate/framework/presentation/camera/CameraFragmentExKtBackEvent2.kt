/*
 * Zero-argument callback whose invoke does nothing, for places that require a Function0.
 */
package pion.tech.translate.framework.presentation.camera

internal object CameraFragmentExKtBackEvent2 : Function0<Unit> {
    override fun invoke() {}
}
