/*
 * Carries out the text-translate screen's taps and callbacks as one function object, where an
 * integer code picks the branch in invoke. Branches chain further steps by creating new handlers
 * with other codes. Codes 21 and 1 pass 11 and 12 to choiceLanguage. Codes 11 and 12 open a
 * LanguageBottomSheet whose selection passes 14 or 15 to the view model. Code 7 hands 8 and 9 to
 * the repository as save outcomes. Any code outside 0–21 falls to the else branch, which repeats
 * code 0.
 */
package textTranslate

import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import androidx.core.view.isVisible
import com.bumptech.glide.d_2
import com.facebook.appevents.m_2
import extensions.choiceLanguage
import extensions.showInterstitialIfLoaded
import extensions.undo
import java.util.Locale
import app.translate.language.LanguageBottomSheet
import pion.tech.translate.R
import pion.tech.translate.framework.database.entities.Translate
import pion.tech.translate.framework.presentation.textTranslate.TextTranslateFragment
import utils.hideKeyboard

// One handler class for the text-translate screen; [action] picks which tap or callback it performs.
class TextTranslateTapHandler(
    private val fragment: TextTranslateFragment,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            // Code 0 clears output, then input, and hides the keyboard from the input field.
            0 -> {
                fragment.logEvent("home_simple_trans_del_tap")
                fragment.binding.edtOutput.text.clear()
                fragment.binding.edtInput.text.clear()
                hideKeyboard(fragment.binding.edtInput)

            }

            1 -> {
                // Passes choiceLanguage a handler with code 12, the branch that opens the
                // output-language sheet.
                fragment.choiceLanguage(TextTranslateTapHandler(fragment, 12))
            }

            2 -> {
                fragment.logEvent("home_simple_trans_record_tap")
                // Same request as case 6 except that the result goes to voiceOutputLauncher and it
                // uses the output language's speech code.
                with(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)) {
                    putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE, fragment.viewModel.outputLanguage.value.codeSpeech
                    )
                    // Launching throws if no app can handle the recognition intent, so the failure
                    // shows an error message instead of crashing.
                    runCatching {
                        fragment.voiceOutputLauncher.launch(this)
                    }.onFailure {
                        m_2.e(fragment, fragment.getString(R.string.front_util_msg_error))
                    }
                }
            }

            // Code 3 reads the input text aloud in the input language. Blank text is skipped, and
            // QUEUE_FLUSH cuts off any speech already playing. If textToSpeech is null, nothing is
            // spoken.
            3 -> {
                fragment.logEvent("home_simple_trans_sound_tap")
                val text = fragment.binding.edtInput.text.toString()
                if (text.isNotBlank()) {
                    fragment.textToSpeech?.setLanguage(Locale(fragment.viewModel.inputLanguage.value.codeLanguage))
                    fragment.textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
                }
            }

            4 -> {
                fragment.logEvent("home_simple_trans_copy_tap")
                fragment.copyToClipboard(fragment.binding.edtOutput.text.toString())
            }

            // Code 5 mirrors code 3 for the output field and language. It logs the same event
            // name, so the two speaker taps share one event.
            5 -> {
                fragment.logEvent("home_simple_trans_sound_tap")
                val text = fragment.binding.edtOutput.text.toString()
                if (text.isNotBlank()) {
                    fragment.textToSpeech?.setLanguage(Locale(fragment.viewModel.outputLanguage.value.codeLanguage))
                    fragment.textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
                }
            }

            // Code 6 starts speech recognition for the input field, using the input language's
            // speech code and voiceInputLauncher.
            6 -> {
                fragment.logEvent("home_simple_trans_record_tap")
                with(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)) {
                    putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE, fragment.viewModel.inputLanguage.value.codeSpeech
                    )
                    runCatching {
                        fragment.voiceInputLauncher.launch(this)
                    }.onFailure {
                        m_2.e(fragment, fragment.getString(R.string.front_util_msg_error))
                    }
                }
            }

            7 -> {
                val input = fragment.binding.edtInput.text.toString()
                val output = fragment.binding.edtOutput.text.toString()
                // Whitespace-only text passes this isNotEmpty check, unlike the isNotBlank check
                // in the speech branches. If either field is empty, nothing is saved and no
                // message appears.
                if (input.isNotEmpty() && output.isNotEmpty()) {
                    // createdTime is wall-clock milliseconds taken at the moment of the tap.
                    val item = Translate(
                        input = input,
                        output = output,
                        inputLangCode = fragment.viewModel.inputLanguage.value.codeLanguage,
                        outputLangCode = fragment.viewModel.outputLanguage.value.codeLanguage,
                        createdTime = System.currentTimeMillis()
                    )

                    // Code 8 runs on success and code 9 on failure; the repository invokes both on
                    // the main dispatcher.
                    fragment.repository.saveTranslate(
                        item,
                        TextTranslateTapHandler(fragment, 8),
                        TextTranslateTapHandler(fragment, 9)
                    )
                }
            }

            // Success and failure (code 9) both hide the save button; they differ only in the
            // message shown.
            8 -> {
                m_2.e(fragment, fragment.getString(R.string.front_text_translate_text_save_success))
                fragment.binding.btnSave.isVisible = false
            }

            9 -> {
                m_2.e(fragment, fragment.getString(R.string.front_text_translate_text_save_fail))
                fragment.binding.btnSave.isVisible = false
            }

            // Any exception from this call is swallowed, so code 10 silently does nothing when it
            // fails.
            10 -> {
                runCatching {
                    d_2.N(fragment).p()
                }
            }

            // Code 11 opens the language sheet for the input side. It passes the current input
            // code and type 0. A selection goes to setInputLanguage with code 14 as the follow-up.
            11 -> {
                val languageCode = fragment.viewModel.inputLanguage.value.codeLanguage
                val bottomSheet = LanguageBottomSheet().apply {
                    arguments = Bundle().apply {
                        putString("KEY_INPUT_LANGUAGE_TO_BOTTOM_SHEET", languageCode)
                        putInt("KEY_TYPE_CHOOSE_LANGUAGE", 0)
                    }
                    callback = {
                        fragment.viewModel.setInputLanguage(
                            it,
                            TextTranslateTapHandler(fragment, 14)
                        )
                    }
                }
                // The sheet is shown with an empty tag on the fragment's child fragment manager.
                bottomSheet.show(fragment.childFragmentManager, "")
            }

            // Code 12 is code 11 for the output side. It uses type 1, setOutputLanguage and
            // follow-up code 15.
            12 -> {
                val languageCode = fragment.viewModel.outputLanguage.value.codeLanguage
                val bottomSheet = LanguageBottomSheet().apply {
                    arguments = Bundle().apply {
                        putString("KEY_INPUT_LANGUAGE_TO_BOTTOM_SHEET", languageCode)
                        putInt("KEY_TYPE_CHOOSE_LANGUAGE", 1)
                    }
                    callback = {
                        fragment.viewModel.setOutputLanguage(
                            it,
                            TextTranslateTapHandler(fragment, 15)
                        )
                    }
                }
                bottomSheet.show(fragment.childFragmentManager, "")
            }

            // Codes 13 and 16 do the same thing: show an interstitial if one is loaded.
            13 -> {
                fragment.showInterstitialIfLoaded()
            }

            14 -> {
                // Codes 14 and 15 show the same language-changed message for either side.
                m_2.e(fragment, fragment.getString(R.string.front_text_translate_language_change_msg))
            }

            15 -> {
                m_2.e(fragment, fragment.getString(R.string.front_text_translate_language_change_msg))
            }

            16 -> {
                fragment.showInterstitialIfLoaded()
            }

            // Code 17 copies the input text, mirroring code 4. It also logs the same event name as
            // code 4.
            17 -> {
                fragment.logEvent("home_simple_trans_copy_tap")
                fragment.copyToClipboard(fragment.binding.edtInput.text.toString())
            }

            // Code 18 swaps the two language holders. With input "en" and output "fr", it saves
            // "en" first, so after both assignments input is "fr" and output is "en". Without the
            // saved copy, both would end up "fr".
            18 -> {
                fragment.logEvent("home_simple_trans_swipe_tap")
                val input = fragment.viewModel.inputMutable.value
                fragment.viewModel.inputMutable.value = fragment.viewModel.outputMutable.value
                fragment.viewModel.outputMutable.value = input
            }

            // Codes 19 and 20 are identical: log the undo event and call undo.
            19 -> {
                fragment.logEvent("home_simple_trans_undo_tap")
                fragment.undo()
            }

            20 -> {
                fragment.logEvent("home_simple_trans_undo_tap")
                fragment.undo()
            }

            // Code 21 passes choiceLanguage a handler with code 11, the branch that opens the
            // input-language sheet.
            21 -> {
                fragment.choiceLanguage(TextTranslateTapHandler(fragment, 11))
            }

            else -> {
                // Reached for any code above 21 or below 0, for example 22 or -1. It behaves
                // exactly like code 0.
                fragment.logEvent("home_simple_trans_del_tap")
                fragment.binding.edtOutput.text.clear()
                fragment.binding.edtInput.text.clear()
                hideKeyboard(fragment.binding.edtInput)
            }
        }
    }
}
