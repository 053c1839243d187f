/*
 * Shows a translation result. setupViews reads an image key and the input and output languages
 * from the arguments, passes any languages it finds to storeOwner, binds ten views to
 * PredictionActionTask handlers, creates a TextToSpeech engine and loads a result ad. observeData
 * then starts three coroutines on the view lifecycle that follow the input language, the output
 * language and the view model's result state. The TextToSpeech instance outlives the view:
 * setupViews shuts down any earlier engine before creating a new one, and onDestroy stops and
 * releases it.
 */
package pion.tech.translate.framework.presentation.prediction

import app.core.AdaptiveBannerHelper
import interstitial.AdGate
import nativeads.NativeAdLoader
import adconfig.AdConfig
import app.ui.PredictionBinding
import conversation.ConversationStateHolder
import app.ui2.BaseFragment
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.speech.tts.TextToSpeech
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.c_2
import com.facebook.appevents.m_2
import com.facebook.internal.F_2
import hiltsupport.ViewModelFactoryHelper
import saving.ImageSaver
import hiltcomponents.ComponentContextWrapper
import hiltcomponents.ComponentManager
import app.ads.component.ValueProvider
import kotlinx.coroutines.launch
import compat.ParcelableCompat
import contextfix.ContextUtils
import dialog.LoadingDialog
import app.ui.items.Language
import notedscreen.NotedAdCallback
import pion.datlt.libads.model.ConfigAds
import app.prediction.handlers.FragmentPredictionBindingInflater
import app.prediction.handlers.LaunchPredictionInput
import app.prediction.handlers.LaunchPredictionOutput
import app.prediction.handlers.PredictionActionTask
import predictionscreen.PredictionFragmentInjector
import app.prediction.handlers.PredictionLifecycleCollector
import predictionscreen.PredictionViewModel

class PredictionFragment :
    BaseFragment<PredictionBinding, PredictionViewModel>(FragmentPredictionBindingInflater, PredictionViewModel::class.java),
    TextToSpeech.OnInitListener, ValueProvider {
    var componentContext: ComponentContextWrapper? = null
    var isContextFixDisabled = false
    @Volatile
    var componentManager: ComponentManager? = null
    var bitmap: Bitmap? = null
    var loadingDialog: LoadingDialog? = null
    var inputText: String? = null
    var textToSpeech: TextToSpeech? = null
    var imageKey: String? = null
    var imageSaver: ImageSaver? = null
    val componentManagerLock = Any()
    var injected = false
    val resultHolder = ConversationStateHolder()

    // Creates the component manager once, with double-checked locking
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Returns null once the host context is gone, unless the flag captured with the wrapper says
     * the fix is disabled.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !isContextFixDisabled) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactoryHelper.createFactory(this, super.defaultViewModelProviderFactory)

    override fun setupViews(view: View) {
        logScreen("result_show")
        logEvent("result_view")
        imageKey = arguments?.getString("KEY_IMAGE_LIBRARY_TO_PREDICTION")
        c_2.M(this)
        // This field keeps the engine from an earlier view when setupViews runs for a new one, so
        // the old engine is shut down before its replacement is created.
        textToSpeech?.shutdown()
        textToSpeech = TextToSpeech(requireContext(), this)
        // On API 33 and up the bundle is read through ParcelableCompat. Older releases use the
        // untyped getParcelable with a safe cast, so a value of another type becomes null instead
        // of throwing. Missing arguments also give null.
        val inputLanguage = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                ParcelableCompat.readInputLanguage(bundle) as Language?
            } else {
                bundle.getParcelable<Parcelable>("KEY_CAMERA_INPUT_LANGUAGE") as? Language
            }
        }
        val outputLanguage = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                ParcelableCompat.readOutputLanguage(bundle) as Language?
            } else {
                bundle.getParcelable<Parcelable>("KEY_CAMERA_OUTPUT_LANGUAGE") as? Language
            }
        }
        // When a language is null, storeOwner is not called for it.
        inputLanguage?.let {
            storeOwner.setInputLanguage(it, PredictionActionTask(this, 5))
        }
        outputLanguage?.let {
            storeOwner.setOutputLanguage(it, PredictionActionTask(this, 6))
        }

        binding.layoutInput.setOnTouchListener(F_2(1))
        binding.layoutTranslation.setOnTouchListener(F_2(2))
        // ScrollingMovementMethod lets both text views scroll long text inside their own bounds.
        binding.layoutInput.movementMethod = ScrollingMovementMethod()
        binding.layoutTranslation.movementMethod = ScrollingMovementMethod()

        m_2.x(binding.clOutputLanguageDetail, PredictionActionTask(this, 2))
        m_2.x(binding.btnOutputLanguageImage, PredictionActionTask(this, 3))

        m_2.y(binding.ivCopyInputLanguage, PredictionActionTask(this, 1))

        m_2.y(binding.ivCopyOutputLanguage, PredictionActionTask(this, 9))

        m_2.y(binding.ivSpeakInputLanguage, PredictionActionTask(this, 4))

        m_2.y(binding.ivSpeakOutputLanguage, PredictionActionTask(this, 13))

        m_2.y(binding.cvSaveImage, PredictionActionTask(this, 0))

        m_2.y(binding.ivBack, PredictionActionTask(this, 10))

        AdGate.loadInterstitial(this, "result-save", "Result-save_Interstitial", null, null, null, null, 252)
        // The ad format is chosen by config. Only a "result" entry whose type is "native" loads a
        // native ad; a missing entry, a null type or any other type falls through to the adaptive
        // banner.
        val ads = AdConfig.configs["result"] as ConfigAds?
        if (ads?.type == "native") {
            NativeAdLoader.loadNative(
                this, "result", "result_native", false, null, null,
                binding.adViewGroup, binding.adLoadingView, NotedAdCallback(1), 124
            )
        } else {
            AdaptiveBannerHelper.loadAdaptiveBanner(
                this, "result", "result_adaptive", binding.adViewGroup, binding.adLoadingView
            )
        }

        m_2.x(binding.tvTabText, PredictionActionTask(this, 11))
        m_2.x(binding.tvTabPhoto, PredictionActionTask(this, 12))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        // The condition holds when no wrapper exists yet or when the wrapper's activity is the one
        // now attaching.
        m_2.b(
            contextWrapper == null || ComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        // In androidx, onAttach(Context) calls onAttach(Activity) when a host activity exists, so
        // this flag keeps the component lookup to one run.
        if (!injected) {
            injected = true
            generatedComponent() as PredictionFragmentInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as PredictionFragmentInjector
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // An utterance in progress is stopped before shutdown. The engine is released here rather
        // than with the view, which is why setupViews has to deal with an old instance.
        textToSpeech?.let {
            if (it.isSpeaking) {
                it.stop()
            }
        }
        textToSpeech?.shutdown()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(ComponentContextWrapper(inflater, this))
    }

    override fun onInit(status: Int) {}

    override fun observeData(view: View) {
        val inputLanguageState = storeOwner.inputLanguageState
        val inputOwner = viewLifecycleOwner
        // Each coroutine runs in viewLifecycleOwner's lifecycleScope, so it is cancelled when the
        // view is destroyed.
        inputOwner.lifecycleScope.launch(block = LaunchPredictionInput(inputOwner, inputLanguageState, null, this))
        val outputLanguageState = storeOwner.outputLanguageState
        val outputOwner = viewLifecycleOwner
        outputOwner.lifecycleScope.launch(block = LaunchPredictionOutput(outputOwner, outputLanguageState, null, this))
        // The result state comes from the view model, while both language states come from
        // storeOwner.
        val resultState = getViewModel().resultState
        val resultOwner = viewLifecycleOwner
        resultOwner.lifecycleScope.launch(block = PredictionLifecycleCollector(resultOwner, resultState, null, this))
    }

    fun initializeComponentContext() {
        if (componentContext == null) {
            // The wrapper is built at most once, and the flag is read from the host context only
            // at that moment.
            componentContext = ComponentContextWrapper(super.getContext(), this)
            isContextFixDisabled = ContextUtils.isGetContextFixDisabled(super.getContext())
        }
    }

}
