/*
 * Runs one of several user actions on a PredictionFragment, chosen by actionId when the task is
 * invoked. The actions include saving the fragment's bitmap, copying or speaking the source or
 * translated text, logging taps and passing a mode value to the store owner. Saving takes two
 * steps: action 0 checks storage permissions and starts the ad flow, and that flow's onNext is a
 * new task with id 7, which writes the JPEG and then navigates. Several actions read
 * fragment.binding as PredictionBinding, so they assume that binding type.
 */
package app.prediction.handlers

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.os.Environment.MEDIA_MOUNTED
import android.speech.tts.TextToSpeech

import app.ads.util.AdsHelper
import translation.CloseAction
import app.permission.PermissionCallback
import app.storage.AppFlags
import app.ui.PredictionBinding
import app.ui.items.Language

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Locale

import pion.tech.translate.R
import pion.tech.translate.framework.presentation.prediction.PredictionFragment

/**
 * Each instance is a no-argument callback, so it can be handed to other APIs as a deferred action,
 * as action 0 does with id 7.
 */
class PredictionActionTask(val fragment: PredictionFragment, val actionId: Int) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> {
                val context = fragment.requireContext()
                // From Android 13 (TIRAMISU) the first condition is true, so the permission checks
                // are skipped; below 13 both read and write permissions must be granted to go
                // straight to saving.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || (G.h_2.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && G.h_2.checkSelfPermission(
                        context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                ) {
                    // The save itself (action 7) runs only through onNext; CloseAction(2) is
                    // passed for the failure path.
                    AdsHelper.showNativeThenNavigate(
                        fragment,
                        "result-save",
                        "Result-save_Interstitial",
                        fragmentId = R.id.resultBaseImageFragment,
                        showLoading = true,
                        onNext = PredictionActionTask(fragment, 7),
                        onFailure = CloseAction(2)
                    )
                } else {
                    // storage permissions are only requested below Android 13
                    val permissions = ArrayList<String>()
                    // This branch is reached only below Android 13, so both permissions are always
                    // added here.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                    val request = com.bumptech.glide.d_2.T(fragment).m(permissions)
                    request.n = PermissionCallback(23)
                    request.o = PermissionCallback(24)
                    request.f(PermissionCallback(25))
                }
            }
            1 -> {
                fragment.logEvent("result_text_copy_tap")
                // Copies the current source text view contents, not the translation; action 9
                // copies the translated text.
                fragment.copyToClipboard((fragment.binding as PredictionBinding).tvSource.getText().toString())
            }
            2 -> {
                com.bumptech.glide.c_2.F(fragment)
            }
            3 -> {
                com.bumptech.glide.c_2.F(fragment)
            }
            4 -> {
                fragment.logEvent("result_text_sound_tap")
                val speakText = (fragment.binding as PredictionBinding).tvSource.getText().toString()
                // The locale comes from the source language code, so an "en" code gives
                // Locale("en"); a null value would fail the cast.
                val locale = Locale((fragment.viewModel.sourceLanguage.value as Language).codeLanguage)
                // When textToSpeech is null, both safe calls do nothing and no sound is played.
                fragment.textToSpeech?.setLanguage(locale)
                // QUEUE_FLUSH drops any speech still in the queue, so repeated taps restart from
                // the beginning.
                fragment.textToSpeech?.speak(speakText, TextToSpeech.QUEUE_FLUSH, null, "")
            }

            5 -> {
                val text = fragment.getString(2131886779)
                com.facebook.appevents.m_2.e(fragment, text)

            }

            6 -> {
                val text = fragment.getString(2131886779)
                com.facebook.appevents.m_2.e(fragment, text)

            }

            7 -> {
                // The folder is created when missing; the result of mkdirs is not checked, and a
                // failed create surfaces as a failed write below.
                val root = AppFlags.saveFolder
                if (!root.exists()) {
                    root.mkdirs()
                }
                // Throws if the fragment has no bitmap yet.
                val image: Bitmap = fragment.bitmap!!
                // The name is the current time in milliseconds, e.g. 1234567890123.jpeg, so two
                // saves in the same millisecond share one file name.
                val name = System.currentTimeMillis().toString() + ".jpeg"
                var fos: OutputStream?
                var file: File? = null
                // If external storage is not mounted, nothing is written, file stays null and the
                // failure message is shown.
                if (MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                    val target = File(root, name)
                    try {
                        fos = FileOutputStream(target)
                        // Quality 100 keeps full JPEG quality; when compress returns false, the
                        // partly written file is deleted.
                        val saved = image.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        fos.close()
                        if (saved) {
                            file = target
                        } else {
                            target.delete()
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }

                // Success is judged by the compress result and the file existing on disk.
                if (file != null && file.exists()) {
                    val text = fragment.getString(2131886572)
                    com.facebook.appevents.m_2.e(fragment, text)

                    // Navigation happens only after a successful save.
                    fragment.navigateWhenResumed(R.id.resultBaseImageFragment, R.id.resultBaseFragment)
                } else {
                    val text = fragment.getString(2131886571)
                    com.facebook.appevents.m_2.e(fragment, text)

                }
            }

            8 -> {
                val text = fragment.getString(2131886779)
                com.facebook.appevents.m_2.e(fragment, text)

            }

            9 -> {
                fragment.logEvent("result_text_copy_tap")
                fragment.copyToClipboard((fragment.binding as PredictionBinding).tvTranslated.getText().toString())

            }

            10 -> {
                com.bumptech.glide.d_2.N(fragment).p()
            }

            11 -> {
                // Logs the tap and then passes AdHolder.Text to modeState; action 12 does the same
                // with AdHolder.Image.
                fragment.logEvent("result_next_tap")
                (fragment.storeOwner as PredictionModeHolder).modeState.i(null, AdHolder.Text)
            }

            12 -> {
                fragment.logEvent("result_photo_show")
                (fragment.storeOwner as PredictionModeHolder).modeState.i(null, AdHolder.Image)
            }

            else -> {
                // Every actionId not matched above, including negative values, speaks the
                // translated text in the target language.
                fragment.logEvent("result_text_sound_tap")
                val textRotate = (fragment.binding as PredictionBinding).tvTranslated.getText().toString()
                val locale = Locale((fragment.viewModel.targetLanguage.value as Language).codeLanguage)
                fragment.textToSpeech?.setLanguage(locale)
                fragment.textToSpeech?.speak(textRotate, TextToSpeech.QUEUE_FLUSH, null, "")

            }
        }
    }
}
