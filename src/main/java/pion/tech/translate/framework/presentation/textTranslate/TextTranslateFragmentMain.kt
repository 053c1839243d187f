/*
 * Two linked text boxes, each with its own TextWatcher that calls translateTop or translateBot
 * after every change. Speech results are written into a box with setText, so spoken input passes
 * through the same watcher as typed text. init wires every button and the engine once per view.
 * subscribeObserver follows the two chosen languages from the shared view model while the view is
 * started. onDestroyView releases the speech engine.
 */
package pion.tech.translate.framework.presentation.textTranslate

import android.app.Activity
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.valretra.alllanguages.databinding.FragmentTextTranslateBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import pion.tech.translate.framework.TranslateEngine
import pion.tech.translate.framework.presentation.common.BaseFragment

/** Translate page of home: each box is translated into the other as the user types. */
@AndroidEntryPoint
class TextTranslateFragment : BaseFragment<FragmentTextTranslateBinding, TextTranslateViewModel>(
    FragmentTextTranslateBinding::inflate,
    TextTranslateViewModel::class.java
), TextToSpeech.OnInitListener {

    /**
     * This is built with the fragment itself, not with its view, so it lives as long as the
     * fragment instance.
     */
    val translateEngine = TranslateEngine()

    /**
     * It is nullable because onDestroyView shuts it down and clears it; every use has to go
     * through a safe call.
     */
    var textToSpeech: TextToSpeech? = null

    /** Pairs shown so far, newest last; showOldTranslate steps back through them. */
    val listHistoryTranslate = ArrayList<TranslateHistoryObject>()

    /** While false, the next result is shown without becoming a step of listHistoryTranslate. */
    var needAddToListTextTranslated = true

    val topTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // This fires after any change, including text set by code, so filling the box
        // programmatically also starts a translation.
        override fun afterTextChanged(s: Editable?) {
            translateTop()
        }
    }

    val botTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            translateBot()
        }
    }

    // The recognised text fills the box, whose watcher then translates it.
    val speechInputLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            spokenText(result)?.let { binding.edtInput.setText(it) }
        }

    /**
     * This launcher mirrors the input launcher for the lower box. A cancelled or empty recognition
     * leaves the box unchanged.
     */
    val speechOutputLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            spokenText(result)?.let { binding.edtOutput.setText(it) }
        }

    /**
     * Only a RESULT_OK reply yields text. The first entry of EXTRA_RESULTS is the recogniser's top
     * match; a missing intent or an empty list gives null.
     */
    private fun spokenText(result: ActivityResult): String? =
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
        } else null

    /**
     * Each handler here is registered once per view creation. setUpForArgumentTranslate comes
     * after every other set-up call.
     */
    override fun init(view: View) {
        initView()
        setUpEngine()
        onSelectInputLanguageEvent()
        onSelectOutputLanguageEvent()
        onClearTranslateEvent()
        showAdsBannerCollapsible()
        initTranslate()
        onCopyToTextNeedTranslateEvent()
        onCopyTextTranslatedEvent()
        playInputEvent()
        playOutputEvent()
        recordInputEvent()
        recordOutputEvent()
        swapEvent()
        historyTranslateEvent()
        onBackEvent()
        onSaveEvent()
        setUpForArgumentTranslate()
    }

    override fun subscribeObserver(view: View) {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels both collectors when the view stops and relaunches them
            // when it starts again. Each return to the screen therefore re-applies the current
            // languages.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    commonViewModel.inputLanguage.collect { setUpUiForInputLanguage(it) }
                }
                launch {
                    commonViewModel.outputLanguage.collect { setUpUiForOutputLanguage(it) }
                }
            }
        }
    }

    // Speech needs no set-up here: each play sets the language before speaking.
    override fun onInit(status: Int) {}

    override fun onDestroyView() {
        // The speech engine is released together with the view. Nulling it afterwards stops a
        // later call from reaching an engine that has been shut down.
        textToSpeech?.shutdown()
        textToSpeech = null
        super.onDestroyView()
    }
}
