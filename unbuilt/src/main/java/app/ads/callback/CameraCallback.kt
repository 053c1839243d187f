/*
 * Writes a language chosen in LanguageBottomSheet back to the view model: kind 0 sets the output
 * language and kind 1 the input language, each with a CameraActions failure action of kind 5 or 6,
 * while other kinds call d_2.F. The cast throws if the value is null or not a Language.
 */
package app.ads.callback

import app.ui.items.Language
import pion.tech.translate.framework.presentation.camera.CameraFragment

class CameraCallback(
    private val fragment: CameraFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                fragment
                    .viewModel
                    .setOutputLanguage(
                        value as Language,
                        CameraActions(fragment, 5),
                    )
            }
            1 -> {
                fragment
                    .viewModel
                    .setInputLanguage(
                        value as Language,
                        CameraActions(fragment, 6),
                    )
            }
            else -> {
                com.bumptech.glide.d_2
                    .F(fragment)
            }
        }
    }
}
