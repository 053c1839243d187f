/*
 * Handles the result of a speech recognition activity. On success it takes the first recognized
 * phrase and writes it into the fragment's input or output text field, chosen by the index given
 * at construction.
 */
package textTranslate

import android.app.Activity
import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import co.valretra.alllanguages.databinding.FragmentTextTranslateBinding
import pion.tech.translate.framework.presentation.textTranslate.TextTranslateFragment

internal class SpeechResultCallback(
    private val fragment: TextTranslateFragment,
    private val index: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Index 0 fills the input field and any other value fills the output field; both branches
        // otherwise behave the same.
        when (index) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val results =
                        result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    // A missing or empty result list gives null, so nothing is written.
                    val speechToText = results?.takeIf { it.isNotEmpty() }?.let { it[0]!! }
                    // Blank text is ignored, which leaves the field's current contents unchanged.
                    speechToText?.takeIf { it.isNotBlank() }?.also {
                        val binding = fragment.binding as FragmentTextTranslateBinding
                        binding.edtInput.setText(it)
                    }
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val results =
                        result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    val speechToText = results?.takeIf { it.isNotEmpty() }?.let { it[0]!! }
                    speechToText?.takeIf { it.isNotBlank() }?.also {
                        val binding = fragment.binding as FragmentTextTranslateBinding
                        binding.edtOutput.setText(it)
                    }
                }
            }
        }
    }
}
