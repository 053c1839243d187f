/*
 * Runs one camera-screen action chosen by an integer kind, so a single function type can serve as
 * many different handlers on CameraFragment. Kinds 0 and 8 toggle camera facing and torch, and 1
 * swaps the two languages. Kinds 2 and 3 open a language sheet whose CameraCallback writes the
 * pick back, and 10 opens the gallery screen. Any kind not listed, negatives included, launches
 * the image-only photo picker.
 */
package app.ads.callback

import android.os.Bundle
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.translate.language.LanguageBottomSheet
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import pion.tech.translate.R
import pion.tech.translate.framework.presentation.camera.CameraFragment

class CameraActions(
    private val fragment: CameraFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                fragment.logEvent("camera_trans_photo_swipe_tap")

                // When cameraView is null, get yields null and the else branch runs, but the safe
                // call makes set do nothing.
                val cameraSelector = fragment.cameraView?.get(Facing::class.java)
                if (cameraSelector == Facing.BACK) {
                    fragment.cameraView?.set(Facing.FRONT)
                } else {
                    fragment.cameraView?.set(Facing.BACK)
                }
            }
            1 -> {
                // The temporary holds the input value because the next line overwrites it; input A
                // and output B becomes input B and output A.
                val tempLang = fragment.viewModel.inputMutable.value
                fragment.viewModel.inputMutable.value = fragment.viewModel.outputMutable.value
                fragment.viewModel.outputMutable.value = tempLang
            }
            2 -> {
                val inputLang = fragment.viewModel.inputLanguage.value.codeLanguage
                LanguageBottomSheet().apply {
                    // Callback kind 1 routes the picked language to setInputLanguage, matching
                    // this sheet's choice type 0; kind 3 below pairs output type 1 with callback
                    // kind 0.
                    callback = CameraCallback(fragment, 1)
                    val bundle =
                        Bundle().apply {
                            putString("KEY_INPUT_LANGUAGE_TO_BOTTOM_SHEET", inputLang)
                            putInt("KEY_TYPE_CHOOSE_LANGUAGE", 0)
                        }
                    arguments = bundle
                    show(fragment.childFragmentManager, tag)
                }
            }
            3 -> {
                val outputLang = fragment.viewModel.outputLanguage.value.codeLanguage
                LanguageBottomSheet().apply {
                    callback = CameraCallback(fragment, 0)
                    val bundle =
                        Bundle().apply {
                            putString("KEY_INPUT_LANGUAGE_TO_BOTTOM_SHEET", outputLang)
                            putInt("KEY_TYPE_CHOOSE_LANGUAGE", 1)
                        }
                    arguments = bundle
                    show(fragment.childFragmentManager, "")
                }
            }
            4 -> {
                runCatching {
                    com.bumptech.glide.d_2
                        .N(fragment)
                        .p()
                }
            }
            // Kinds 5 and 6 are the failure actions CameraCallback passes to setOutputLanguage and
            // setInputLanguage.
            5 -> {
                com.facebook.appevents.m_2.e(fragment, fragment.getString(R.string.toast_failed))
            }
            6 -> {
                com.facebook.appevents.m_2.e(fragment, fragment.getString(R.string.toast_failed))
            }
            7 -> {
                // A new kind 2 action is handed to d_2.Z rather than run here, so the input sheet
                // opens only if that call invokes it; kind 11 does the same with kind 3.
                com.bumptech.glide.d_2.Z(fragment, CameraActions(fragment, 2))
            }
            8 -> {
                fragment.logEvent("camera_trans_photo_flash_tap")

                val flashMode = fragment.cameraView?.get(Flash::class.java)
                // Any mode other than TORCH, such as AUTO or ON, turns the torch on, so later taps
                // alternate between TORCH and OFF.
                if (flashMode == Flash.TORCH) {
                    fragment.cameraView?.set(Flash.OFF)
                } else {
                    fragment.cameraView?.set(Flash.TORCH)
                }
            }
            9 -> {
                com.bumptech.glide.d_2
                    .F(fragment)
            }
            10 -> {
                fragment.navigateTo(R.id.cameraFragment, R.id.action_cameraFragment_to_gallerryFragment, null)
            }
            11 -> {
                com.bumptech.glide.d_2.Z(fragment, CameraActions(fragment, 3))
            }
            else ->
                fragment.pickMediaLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
                )
        }
    }
}
