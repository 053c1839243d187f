/*
 * Saves the fragment's current bitmap as a JPEG named after the current time in milliseconds,
 * inside the app folder, and creates that folder first if it is missing. If the file exists after
 * saving, it shows a success toast and navigates to the library. Otherwise it shows a failure
 * toast.
 */
package pion.tech.translate.framework.presentation.prediction

import co.valretra.alllanguages.R
import pion.tech.translate.util.Constant
import pion.tech.translate.util.displayToast

internal class PredictionFragmentExOnSaveEventClosure1x3x1(
    private val fragment: PredictionFragment
) : () -> Unit {
    override fun invoke() {
        if (!Constant.folderApp.exists()) {
            Constant.folderApp.mkdirs()
        }
        val result = with(fragment) {
            saveBitmapToFile(
                imageBitmap!!,
                Constant.folderApp,
                "${System.currentTimeMillis()}.jpeg"
            )
        }
        // A null result or a missing file both count as failure.
        if (result != null && result.exists()) {
            with(fragment) {
                displayToast(getString(R.string.save_image_success))
                safeNavInter(
                    R.id.predictionFragment,
                    R.id.action_predictionFragment_to_libraryFragment
                )
            }
        } else {
            fragment.displayToast(fragment.getString(R.string.save_image_failure))
        }
    }
}
