/*
 * Wires up the two-pane translation screen of TextTranslateFragment: the language pickers, clear,
 * copy, speech playback, voice input, swap and history buttons, and the banner ad. Translation
 * runs in both directions. initTranslate attaches topTextWatcher and botTextWatcher, and
 * translateTop and translateBot read one pane and call translateEngine on the IO dispatcher with
 * the matching pair of language codes. Writes that must not reach a watcher go through
 * safeSetTopText or safeSetBotText. textToSpeech is used only through safe calls, so speech does
 * nothing until setUpEngine has run.
 */
package pion.tech.translate.framework.presentation.textTranslate

import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import co.valretra.alllanguages.R
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pion.datlt.libads.utils.AdsConstant
import pion.datlt.libads.utils.adsuntils.loadAndShowBannerAdaptive
import pion.datlt.libads.utils.adsuntils.loadAndShowBannerCollapsible
import pion.tech.translate.framework.presentation.chooseLanguageTranslate.ChooseLanguageBottomSheet
import pion.tech.translate.framework.presentation.model.Language
import pion.tech.translate.util.displayToast
import pion.tech.translate.util.hideKeyboard
import pion.tech.translate.util.loadImage
import pion.tech.translate.util.setPreventDoubleClickScaleView

fun TextTranslateFragment.initView() {
    // Keep the parent from intercepting touches while the text field is being scrolled
    binding.edtInput.setOnTouchListener { view, motionEvent ->
        view.parent.requestDisallowInterceptTouchEvent(true)
        // Only when the finger lifts may the parent intercept again. Returning false leaves the
        // event to the EditText, so its own scrolling and cursor handling still run.
        if ((motionEvent.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            view.parent.requestDisallowInterceptTouchEvent(false)
        }
        false
    }
    // The output pane gets the same treatment, because it is also an editable, scrollable field.
    binding.edtOutput.setOnTouchListener { view, motionEvent ->
        view.parent.requestDisallowInterceptTouchEvent(true)
        if ((motionEvent.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            view.parent.requestDisallowInterceptTouchEvent(false)
        }
        false
    }
}

fun TextTranslateFragment.setUpEngine() {
    // Passing the fragment as the second argument makes it the engine's OnInitListener, so the
    // fragment is told when initialisation finishes.
    textToSpeech = TextToSpeech(requireContext(), this)
}

fun TextTranslateFragment.setUpUiForInputLanguage(inputLanguage: Language) {
    binding.tvInputLanguage.text = inputLanguage.name
    binding.ivFlagInput.loadImage(inputLanguage.thumbnail)
}

fun TextTranslateFragment.setUpUiForOutputLanguage(outputLanguage: Language) {
    binding.tvOutputLanguage.text = outputLanguage.name
    binding.ivFlagOutput.loadImage(outputLanguage.thumbnail)
}

fun TextTranslateFragment.onSelectInputLanguageEvent() {
    binding.btnInputLanguage.setPreventDoubleClickScaleView {
        // The current input code is passed so the sheet has the active choice. The closure built
        // with this fragment receives the pick.
        ChooseLanguageBottomSheet.newInstance(
            commonViewModel.inputLanguage.value.code,
            TextTranslateFragmentExOnSelectInputLanguageEventDialogClosure1x1(this)
        ).show(childFragmentManager, "")
    }
}

fun TextTranslateFragment.onSelectOutputLanguageEvent() {
    binding.btnOutputLanguage.setPreventDoubleClickScaleView {
        ChooseLanguageBottomSheet.newInstance(
            commonViewModel.outputLanguage.value.code,
            TextTranslateFragmentExOnSelectOutputLanguageEventDialogClosure1x1(this)
        ).show(childFragmentManager, "")
    }
}

fun TextTranslateFragment.speakOut(text: String) {
    // QUEUE_FLUSH drops anything still being spoken, so tapping the other pane's play button cuts
    // off the first one.
    textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
}

fun TextTranslateFragment.onClearTranslateEvent() {
    binding.btnClearOutput.setPreventDoubleClickScaleView {
        // Both clear buttons wipe both panes, not just their own. text.clear() does not detach the
        // watchers, so they are still notified of the change.
        binding.edtOutput.text.clear()
        binding.edtInput.text.clear()
        binding.edtInput.hideKeyboard()
    }

    binding.btnClearInput.setPreventDoubleClickScaleView {
        binding.edtOutput.text.clear()
        binding.edtInput.text.clear()
        binding.edtInput.hideKeyboard()
    }
}

fun TextTranslateFragment.showAdsBannerCollapsible() {
    // The same config entry is checked against two types. When there is no entry, or it has
    // another type, neither branch runs and no banner is loaded.
    if (AdsConstant.listConfigAds["tabtranslate"]?.type.orEmpty() == "banner_collapsible") {
        loadAndShowBannerCollapsible(
            "tabtranslate",
            "Am_tabtranslate_collapsible",
            "top",
            true,
            "360:70",
            viewGroup = binding.adViewGroup,
            layout = binding.layoutAds
        )

    }
    if (AdsConstant.listConfigAds["tabtranslate"]?.type.orEmpty() == "banner_adaptive") {
        loadAndShowBannerAdaptive(
            "tabtranslate",
            "Am_tabtranslate_adaptive",
            "360:70",
            viewGroup = binding.adViewGroup,
            layout = binding.layoutAds
        )
    }
}

fun TextTranslateFragment.initTranslate() {
    // safeSetTopText and safeSetBotText remove and re-add these exact watcher instances, so the
    // fields must not be replaced after this call.
    binding.edtInput.addTextChangedListener(topTextWatcher)
    binding.edtOutput.addTextChangedListener(botTextWatcher)
}

fun TextTranslateFragment.translateTop() {
    // The text is read on the main thread before the coroutine starts. A blank pane returns early,
    // so no request is made.
    val textNeedToTranslate = binding.edtInput.text.toString()
    if (textNeedToTranslate.isBlank()) return

    // The language codes are read inside the coroutine, at launch time. The success closure
    // captures the exact text that was sent, and the error closure is an object with no captured
    // state.
    lifecycleScope.launch(Dispatchers.IO) {
        val sourceCode = commonViewModel.inputLanguage.value.code
        val resultCode = commonViewModel.outputLanguage.value.code
        translateEngine.translateText(
            text = textNeedToTranslate,
            sourceCode = sourceCode,
            resultCode = resultCode,
            onSuccessCallback = TextTranslateFragmentExTranslateTopClosure1x1x1(this@translateTop, textNeedToTranslate),
            onErrorCallback = TextTranslateFragmentExTranslateTopClosure1x1x2
        )
    }
}

fun TextTranslateFragment.translateBot() {
    val textNeedToTranslate = binding.edtOutput.text.toString()
    if (textNeedToTranslate.isBlank()) return

    lifecycleScope.launch(Dispatchers.IO) {
        // The codes are reversed, because the bottom pane holds output-language text. For example,
        // with input en and output fr, typing in the bottom pane sends sourceCode fr and
        // resultCode en.
        val sourceCode = commonViewModel.outputLanguage.value.code
        val resultCode = commonViewModel.inputLanguage.value.code
        translateEngine.translateText(
            text = textNeedToTranslate,
            sourceCode = sourceCode,
            resultCode = resultCode,
            onSuccessCallback = TextTranslateFragmentExTranslateBotClosure1x1x1(this@translateBot, textNeedToTranslate),
            onErrorCallback = TextTranslateFragmentExTranslateBotClosure1x1x2
        )
    }
}

fun TextTranslateFragment.safeSetTopText(textNeedToSet: String) {
    // The watcher is detached around setText, so a programmatic write does not reach
    // topTextWatcher. It is re-attached afterwards, so user typing is still observed.
    binding.edtInput.removeTextChangedListener(topTextWatcher)
    binding.edtInput.setText(textNeedToSet)
    binding.edtInput.addTextChangedListener(topTextWatcher)
}

fun TextTranslateFragment.safeSetBotText(textNeedToSet: String) {
    binding.edtOutput.removeTextChangedListener(botTextWatcher)
    binding.edtOutput.setText(textNeedToSet)
    binding.edtOutput.addTextChangedListener(botTextWatcher)
}

fun TextTranslateFragment.onCopyToTextNeedTranslateEvent() {
    binding.btnCopyInput.setPreventDoubleClickScaleView {
        // Whatever the pane holds is passed as is, including an empty string.
        copyText(binding.edtInput.text.toString())
    }
}

fun TextTranslateFragment.onCopyTextTranslatedEvent() {
    binding.btnCopyOut.setPreventDoubleClickScaleView {
        copyText(binding.edtOutput.text.toString())
    }
}

fun TextTranslateFragment.playInputEvent() {
    binding.btnPlayInput.setPreventDoubleClickScaleView {
        val textNeedToSpeak = binding.edtInput.text.toString()
        if (textNeedToSpeak.isBlank()) return@setPreventDoubleClickScaleView
        // The language code is parsed as a language tag, so "zh-TW" gives a language plus region
        // and "en", with no country, lets the engine pick its default variant.
        val currentLocale = Locale.forLanguageTag(commonViewModel.inputLanguage.value.code)
        // The result of setLanguage is not checked, so speakOut runs whatever the engine reports
        // about the locale.
        textToSpeech?.setLanguage(currentLocale)
        speakOut(textNeedToSpeak)
    }
}

fun TextTranslateFragment.playOutputEvent() {
    binding.btnPlayOut.setPreventDoubleClickScaleView {
        val textNeedToSpeak = binding.edtOutput.text.toString()
        if (textNeedToSpeak.isBlank()) return@setPreventDoubleClickScaleView
        val currentLocale = Locale.forLanguageTag(commonViewModel.outputLanguage.value.code)
        textToSpeech?.setLanguage(currentLocale)
        speakOut(textNeedToSpeak)
    }
}

fun TextTranslateFragment.recordInputEvent() {
    binding.btnVoiceInput.setPreventDoubleClickScaleView {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            // The raw language code is sent as the recognition language. The recognised text comes
            // back through speechInputLauncher.
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, commonViewModel.inputLanguage.value.code)
        }
        // launch can throw, for example when no activity handles speech recognition. runCatching
        // turns any exception into a toast instead of a crash.
        runCatching {
            speechInputLauncher.launch(intent)
        }.onFailure {
            displayToast(getString(R.string.something_error))
        }
    }
}

fun TextTranslateFragment.recordOutputEvent() {
    binding.btnVoiceOutput.setPreventDoubleClickScaleView {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            // This mirrors the input version with the output language and its own launcher, so the
            // two recognition results stay separate.
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, commonViewModel.outputLanguage.value.code)
        }
        runCatching {
            speechOutputLauncher.launch(intent)
        }.onFailure {
            displayToast(getString(R.string.something_error))
        }
    }
}

fun TextTranslateFragment.swapEvent() {
    binding.btnSwap.setPreventDoubleClickScaleView {
        commonViewModel.switchLanguage()
    }
}

fun TextTranslateFragment.historyTranslateEvent() {
    binding.btnReloadInput.setPreventDoubleClickScaleView {
        // Both reload buttons step back through the same shared history list.
        showOldTranslate()
    }
    binding.btnReloadOut.setPreventDoubleClickScaleView {
        showOldTranslate()
    }
}

fun TextTranslateFragment.showOldTranslate() {
    // The list is used as a stack whose last entry is the current state. With [A, B, C], C is
    // removed and B's texts are shown, leaving size 2. With one entry, it is removed and the panes
    // stay unchanged. An empty list does nothing.
    if (listHistoryTranslate.size>1){
        listHistoryTranslate.removeLast()
        val historyObject = listHistoryTranslate[listHistoryTranslate.lastIndex]
        // The safe setters keep the restored texts from reaching the watchers.
        safeSetTopText(historyObject.topText)
        safeSetBotText(historyObject.bottomText)
    } else if (listHistoryTranslate.size==1){
        listHistoryTranslate.removeLast()
    }
}

fun TextTranslateFragment.onBackEvent() {

}

fun TextTranslateFragment.onSaveEvent() {

}

fun TextTranslateFragment.setUpForArgumentTranslate() {

}
