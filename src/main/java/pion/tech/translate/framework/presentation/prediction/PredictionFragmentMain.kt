/*
 * Shows a picture with the text found in it translated into the chosen output language. init reads
 * the image path argument and loads the picture, and stops if no picture was loaded. Otherwise it
 * creates the text recognizer and wires the screen's events. subscribeObserver then follows the
 * input and output languages, and every output language restarts the recognition processor and the
 * translation. onDestroyView releases the processor, the recognizer and the speech engine that
 * this work holds.
 */
package pion.tech.translate.framework.presentation.prediction

import android.graphics.Bitmap
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.valretra.alllanguages.databinding.FragmentPredictionBinding
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import pion.tech.translate.framework.TranslateEngine
import pion.tech.translate.framework.presentation.common.BaseFragment
import pion.tech.translate.framework.presentation.common.LoadingDialog
import pion.tech.translate.framework.presentation.mlkit_processor.text_processor.TextRecognitionProcessor
import pion.tech.translate.framework.presentation.model.Language
import pion.tech.translate.util.BundleKey
import pion.tech.translate.util.loadImage

/**
 * Photo result: the picture taken (or the library / imported file) with its text recognised,
 * translated over the picture and shown as source and result text.
 */
@AndroidEntryPoint
class PredictionFragment : BaseFragment<FragmentPredictionBinding, PredictionViewModel>(
    FragmentPredictionBinding::inflate,
    PredictionViewModel::class.java
), TextToSpeech.OnInitListener {

    /** Path of a saved or imported picture; null for a camera snapshot. */
    var filePathFromLibrary: String? = null
    /**
     * Checked at the start of init and of subscribeObserver, so setUpImage must set it before
     * either check runs.
     */
    var imageBitmap: Bitmap? = null
    var textToSpeech: TextToSpeech? = null
    var imageProcessor: TextRecognitionProcessor? = null
    var textRecognizerEngine: TextRecognizer? = null
    var textRecognized: String? = null
    val translateEngine = TranslateEngine()

    override fun init(view: View) {
        filePathFromLibrary = arguments?.getString(BundleKey.KEY_IMAGE_LIBRARY_TO_PREDICTION)
        setUpImage()
        // An unreadable picture has already left the screen.
        if (imageBitmap == null) return
        // A client for Latin-script text; it is closed in onDestroyView.
        textRecognizerEngine = TextRecognition.getClient(TextRecognizerOptions.Builder().build())
        setUpEngine()
        initView()
        onBackEvent()
        showAdsNative()
        onChangeOutLanguageEvent()
        copyInputTextEvent()
        copyOutputTextEvent()
        onSpeakInputEvent()
        onSpeakOutputEvent()
        onSaveEvent()
    }

    // Each output language recognises and translates the picture again.
    override fun subscribeObserver(view: View) {
        // Same guard as in init, so no collector starts for a picture that was never loaded.
        if (imageBitmap == null) return
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors are cancelled when the view drops below STARTED and are launched
            // again when it starts.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    commonViewModel.inputLanguage.collect {
                        binding.tvInputLanguage.text = it.name
                        binding.ivFlagInput.loadImage(it.thumbnail)
                    }
                }
                launch {
                    commonViewModel.outputLanguage.collect {
                        showOutputLanguage(it)
                        // Stops the previous processor before initProcessor sets up the next one,
                        // so only one works on the picture at a time.
                        imageProcessor?.stop()
                        initProcessor()
                        translateText()
                    }
                }
            }
        }
    }

    private fun showOutputLanguage(language: Language) {
        binding.tvOutputLanguage.text = language.name
        binding.ivFlagOutput.loadImage(language.thumbnail)
    }

    fun showHideLoading(isShow: Boolean) {
        // The getInstance result may be null; showing or hiding then does nothing.
        val loading = LoadingDialog.getInstance(requireActivity())
        if (isShow) loading?.show() else loading?.hidden()
    }

    // Speech needs no set-up here: each speak sets the language first.
    override fun onInit(status: Int) {}

    override fun onDestroyView() {
        // Release happens before super.onDestroyView, while the view's objects are still in place.
        imageProcessor?.stop()
        textRecognizerEngine?.close()
        textToSpeech?.shutdown()
        // Cleared so that any later use finds no engine instead of one that has been shut down.
        textToSpeech = null
        super.onDestroyView()
    }
}
