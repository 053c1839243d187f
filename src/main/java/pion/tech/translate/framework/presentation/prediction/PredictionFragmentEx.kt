/*
 * Extension functions on PredictionFragment that build a photo text-recognition and translation
 * screen: they decode the chosen image, pick an ML Kit text recognizer for the input language, run
 * it, and wire the copy, speak, save, back and language-change buttons. State is shared through
 * fragment fields (imageBitmap, textToSpeech, imageProcessor, textRecognized) and through
 * commonViewModel, which holds the input and output languages. initView stores any languages
 * passed as arguments, and initProcessor and the speak handlers then read them. initProcessor and
 * translateText read the imageBitmap set by setUpImage, and translateText dereferences it with !!.
 * A standalone helper writes a bitmap to a JPEG file.
 */
package pion.tech.translate.framework.presentation.prediction

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.os.Parcelable
import android.speech.tts.TextToSpeech
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import co.valretra.alllanguages.R
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pion.datlt.libads.utils.AdsConstant
import pion.datlt.libads.utils.adsuntils.loadAndShowBannerAdaptive
import pion.datlt.libads.utils.adsuntils.loadAndShowBannerCollapsible
import pion.datlt.libads.utils.adsuntils.loadAndShowInterstitial
import pion.tech.translate.framework.presentation.chooseLanguageTranslate.ChooseLanguageBottomSheet
import pion.tech.translate.framework.presentation.mlkit_processor.text_processor.TextRecognitionProcessor
import pion.tech.translate.framework.presentation.model.Language
import pion.tech.translate.util.displayToast
import pion.tech.translate.util.loadImage
import pion.tech.translate.util.setPreventDoubleClickScaleView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Locale

/**
 * A gallery file path takes priority over the captured picture bytes; if neither yields a bitmap,
 * an error toast is shown and the screen navigates back.
 */
fun PredictionFragment.setUpImage() {
    val bitmap =
        (commonViewModel.pictureResult?.data)
    val path = filePathFromLibrary
    if (path == null) {
        // When no picture result exists, bitmap is null and imageBitmap stays null. BitmapFactory
        // also returns null for bytes it cannot decode.
        imageBitmap = bitmap?.let { BitmapFactory.decodeByteArray(bitmap, 0, it.size) }
    } else {
        imageBitmap = BitmapFactory.decodeFile(path)
    }
    if (imageBitmap != null) {
        binding.ivMain.loadImage(imageBitmap!!)
    }else {
        displayToast(R.string.something_error)
        findNavController().navigateUp()
    }
}

fun PredictionFragment.setUpEngine() {
    // The fragment itself is passed as the init listener, so it receives the engine's ready
    // callback.
    textToSpeech = TextToSpeech(requireContext(), this)
}

fun PredictionFragment.onBackEvent() {
    binding.ivBack.setPreventDoubleClickScaleView {
        findNavController().navigateUp()
    }
}

fun PredictionFragment.showAdsNative() {
    // The ad format comes from the "result" entry's type in the ads config map. If the entry is
    // missing, or its type is neither "banner_collapsible" nor "banner_adaptive", no banner is
    // loaded.
    if (AdsConstant.listConfigAds["result"]?.type?.equals("banner_collapsible") == true) {
        loadAndShowBannerCollapsible(
            "result", "Am_Result_collapsible", "bottom", true, "360:70",
            adViewGroup = binding.adViewGroup,
            layoutAds = binding.layoutAds
        )
    }
    if (AdsConstant.listConfigAds["result"]?.type?.equals("banner_adaptive") == true) {
        loadAndShowBannerAdaptive(
            "result", "Am_Result_adaptive", "360:70",
            adViewGroup = binding.adViewGroup,
            layoutAds = binding.layoutAds
        )
    }
}

fun PredictionFragment.initView() {
    val transInputLanguage = arguments?.let {
        // API 33 added the typed getParcelable overload. Older versions use the untyped call with
        // a safe cast, so a value of another type becomes null instead of throwing.
        if (Build.VERSION.SDK_INT >= 33) {
            it.getParcelable("KEY_CAMERA_INPUT_LANGUAGE", Language::class.java)
        } else {
            it.getParcelable<Parcelable>("KEY_CAMERA_INPUT_LANGUAGE") as? Language
        }
    }
    val transOutputLanguage = arguments?.let {
        if (Build.VERSION.SDK_INT >= 33) {
            it.getParcelable("KEY_CAMERA_OUTPUT_LANGUAGE", Language::class.java)
        } else {
            it.getParcelable<Parcelable>("KEY_CAMERA_OUTPUT_LANGUAGE") as? Language
        }
    }
    // A null argument leaves the view model's current language unchanged.
    if (transInputLanguage != null) {
        commonViewModel.setInputLanguage(transInputLanguage)
    }
    if (transOutputLanguage != null) {
        commonViewModel.setOutputLanguage(transOutputLanguage)
    }
    // While a finger is down, the parent is asked not to intercept touches, so this text view can
    // scroll inside a scrolling container. The request is released on ACTION_UP. Returning false
    // lets the view still handle the event itself.
    binding.tvInputTextTranslate.setOnTouchListener { v, event ->
        v.parent.requestDisallowInterceptTouchEvent(true)
        // Masking with ACTION_MASK removes the pointer-index bits, so multi-touch variants still
        // compare against the plain action codes.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
        }
        false
    }



    binding.tvResultTranslate.setOnTouchListener { v, event ->
        v.parent.requestDisallowInterceptTouchEvent(true)
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
        }
        false
    }
    // Without a movement method, a TextView does not scroll its overflowing text, and the touch
    // handling above would have nothing to scroll.
    binding.tvInputTextTranslate.movementMethod = ScrollingMovementMethod()
    binding.tvResultTranslate.movementMethod = ScrollingMovementMethod()
}

fun PredictionFragment.initProcessor() {
    // Script-specific recognizers are used for these codes, and every other code falls back to the
    // Latin recognizer. For example, "mr" selects Devanagari and "fr" selects Latin.
    val options: TextRecognizerOptionsInterface = when (commonViewModel.inputLanguage.value.code) {
        "zh-CN", "zh-TW" -> {
            ChineseTextRecognizerOptions.Builder().build()
        }
        "ja" -> {
            JapaneseTextRecognizerOptions.Builder().build()
        }
        "ko" -> {
            KoreanTextRecognizerOptions.Builder().build()
        }
        "hi", "mr", "ne" -> {
            DevanagariTextRecognizerOptions.Builder().build()
        }
        else -> TextRecognizerOptions.Builder().build()
    }
    imageProcessor = TextRecognitionProcessor(requireContext(), this, options)
    // The processor receives both codes at creation, so a later language change in the view model
    // does not reach this instance.
    imageProcessor?.setInputLanguageCode(commonViewModel.inputLanguage.value.code)
    imageProcessor?.setOutputLanguageCode(commonViewModel.outputLanguage.value.code)
    // The overlay needs the source image size to map recognized boxes onto the view. A missing
    // bitmap falls back to 1×1.
    binding.graphicOverlay.setImageSourceInfo(imageBitmap?.width ?: 1, imageBitmap?.height ?: 1, false)
    imageProcessor!!.processBitmap(imageBitmap, binding.graphicOverlay)
}

fun PredictionFragment.onChangeOutLanguageEvent() {
    binding.clOutputLanguageDetail.setPreventDoubleClickScaleView {
        // The sheet opens with the current output code preselected, and the closure object, which
        // is given this fragment, handles the chosen language.
        val bottomsheet = ChooseLanguageBottomSheet.newInstance(
            commonViewModel.outputLanguage.value.code,
            PredictionFragmentExOnChangeOutLanguageEventDialogClosure1x1(this)
        )
        bottomsheet.show(childFragmentManager, "")
    }
}

fun PredictionFragment.copyInputTextEvent() {
    binding.ivCopyInputLanguage.setPreventDoubleClickScaleView {
        copyText(binding.tvInputTextTranslate.text.toString())
    }
}

fun PredictionFragment.copyOutputTextEvent() {
    binding.ivCopyOutputLanguage.setPreventDoubleClickScaleView {
        copyText(binding.tvResultTranslate.text.toString())
    }
}

fun PredictionFragment.onSpeakInputEvent() {
    binding.ivSpeakInputLanguage.setPreventDoubleClickScaleView {
        val text = binding.tvInputTextTranslate.text.toString()
        // The language code is parsed as a language tag, so a code such as "zh-CN" becomes a
        // language plus region.
        val locale = Locale.forLanguageTag(commonViewModel.inputLanguage.value.code)
        // One engine serves both text panes, so its language is set again before every utterance.
        textToSpeech?.language = locale
        speakOut(text)
    }
}

fun PredictionFragment.onSpeakOutputEvent() {
    binding.ivSpeakOutputLanguage.setPreventDoubleClickScaleView {
        val text = binding.tvResultTranslate.text.toString()
        val locale = Locale.forLanguageTag(commonViewModel.outputLanguage.value.code)
        textToSpeech?.language = locale
        speakOut(text)
    }
}

fun PredictionFragment.speakOut(text: String) {
    // QUEUE_FLUSH drops any speech in progress, so a new tap replaces the current utterance
    // instead of queuing behind it.
    textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
}

fun PredictionFragment.onSaveEvent() {
    binding.cvSaveImage.setPreventDoubleClickScaleView {
        // Storage permissions are requested only up to API 32 (S_V2); newer versions go straight
        // to the interstitial. In both branches, the work after the ad happens in the
        // close-callback closure, which is given this fragment.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            PermissionX.init(requireActivity())
                .permissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        "Core fundamental are based on these permissions",
                        "OK",
                        "Cancel"
                    )
                }
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        "You need to allow necessary permissions in Settings manually",
                        "OK",
                        "Cancel"
                    )
                }
                .request { allGranted, grantedList, deniedList ->
                    loadAndShowInterstitial(
                        "result-save",
                        "Am_Result-save_Interstitial",
                        idNavigateFragment = R.id.predictionFragment,
                        idAction = true,
                        callBackOnAdsClose = PredictionFragmentExOnSaveEventClosure1x3x1(this)
                    )
                }
        } else {
            loadAndShowInterstitial(
                "result-save",
                "Am_Result-save_Interstitial",
                idNavigateFragment = R.id.predictionFragment,
                idAction = true,
                callBackOnAdsClose = PredictionFragmentExOnSaveEventClosure1x4(this)
            )
        }
    }
}

fun PredictionFragment.translateText() {
    // The bitmap is passed with rotation 0, so it is recognized in its stored orientation. This
    // throws if setUpImage left imageBitmap null.
    val inputImage = InputImage.fromBitmap(imageBitmap!!, 0)
    showHideLoading(true)
    textRecognizerEngine?.process(inputImage)?.apply {
        addOnSuccessListener {
            Log.d("asgawggwawgagw", "subscribeObserver: ${it.text}")
            // The recognized text is stored on the fragment, where the translation closure
            // launched next can read it.
            textRecognized = it.text
            // Translation runs on the IO dispatcher. A second coroutine on the lifecycle scope
            // waits for it with join and then hides the loading indicator, so the loading state
            // covers both recognition and translation.
            val translateJob = lifecycleScope.launch(
                Dispatchers.IO,
                block = PredictionFragmentExTranslateTextClosure1x1(this@translateText)
            )
            // Loading is hidden once the translation coroutine finishes.
            lifecycleScope.launch {
                translateJob.join()
                showHideLoading(false)
            }
        }
            .addOnFailureListener {
                // On recognition failure, loading is hidden immediately and an error toast is
                // shown, and no translation is started.
                showHideLoading(false)
                displayToast(R.string.something_error)
            }
    }
}

/**
 * Only the MEDIA_MOUNTED state counts as writable; read-only or removed media return false.
 */
private fun isExternalStorageWritable(): Boolean =
    Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

/**
 * Returns the written file, or null when external storage is not mounted or writing throws an
 * IOException. FileOutputStream overwrites any existing file with the same name, and the JPEG is
 * written at quality 100.
 */
fun saveBitmapToFile(bitmap: Bitmap, parentFolder: File, filename: String): File? {
    var file: File? = null
    if (isExternalStorageWritable()) {
        val imageFile = File(parentFolder, filename)
        try {
            val stream: OutputStream = FileOutputStream(imageFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.close()
            // file is assigned only after compress and close return, so a thrown IOException
            // leaves the result null.
            file = imageFile
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return file
}
