/*
 * Callback taking one value, whose type depends on actionId. Id 0 takes a Language and sends it to
 * selectLanguage with action 8. Id 1 takes a PredictionResult, stores its text, starts the
 * translation and hides the loading dialog. Any other id takes the translated String and fills
 * both text views.
 */
package app.prediction.handlers

import P7.I_2
import P7.S_2

import app.model.PredictionResult
import app.ui.PredictionBinding
import app.ui.items.Language

import android.util.Log

import androidx.lifecycle.W_2

import pion.tech.translate.framework.presentation.prediction.PredictionFragment

class PredictionObserver(val fragment: PredictionFragment, val actionId: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (actionId) {
            0 -> {
                val language = it as Language
                fragment.viewModel.selectLanguage(language, PredictionActionTask(fragment, 8))
            }
            1 -> {
                // The casts throw if the value does not match the type expected for the id.
                val response = it as PredictionResult
                Log.d("asgawggwawgagw", "subscribeObserver: ${response.text}")
                // PredictionTranslateJob reads inputText, so it must be set before the block below
                // is handed to I_2.w.
                fragment.inputText = response.text
                I_2.w(W_2.g(fragment), S_2.b, null, {
                    PredictionTranslateJob(fragment)
                }, 2)
                fragment.setLoadingDialogVisible(false)
            }

            else -> {
                // The source view shows the stored inputText, so both views describe the same
                // prediction.
                val english = it as String
                (fragment.binding as PredictionBinding).tvSource.setText(fragment.inputText)
                (fragment.binding as PredictionBinding).tvTranslated.setText(english)
            }
        }
    }
}
