/*
 * Drives the text translation screen: it binds the input and output editors, language pickers,
 * voice, playback, copy, clear, reload and save controls, and shows this screen's interstitial,
 * native or banner ads. When the arguments carry a Translate entity whose two language codes are
 * both in the registry, it restores those languages and the raw text. Language state goes through
 * the view-model and returns through collectors launched on the view lifecycle scope. Context and
 * dependency components come from a wrapped context and a lazily built component manager, which
 * the attach callbacks set up before injection is requested.
 */
package pion.tech.translate.framework.presentation.textTranslate

import adconfig.AdConfig
import app.core.AdaptiveBannerHelper
import app.ui2.BaseFragment
import app.ui2.TranslateCollector
import bundle.BundleParcelables
import components.ComponentContextWrapper
import components.ComponentManager
import contextfix.FragmentContextFix
import coroutines.CoroutineDispatchers
import coroutines.Job
import coroutines.launch
import databinding.FragmentTextTranslateBinding
import factory.ViewModelFactoryHelper
import interstitial.AdGate
import app.ui.items.LanguageRegistry
import nativeads.NativeAdLoader
import app.ads.component.ValueProvider
import translation.CloseAction
import state.ConversationStateHolder
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Q_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.facebook.appevents.m_2
import com.facebook.internal.F_2
import kotlin.collections.s_2
import pion.tech.translate.framework.database.entities.Translate
import texttranslate.ActivityResultCallbackImpl
import textTranslate.InputLanguageLifecycleCollector
import textTranslate.OutputLanguageLifecycleCollector
import texttranslate.TextTranslateFragmentInjector
import textTranslate.TextTranslateTapHandler
import texttranslate.TextTranslateViewModel
import texttranslate.TextTranslateWatcher

/**
 * Acts as its own text-to-speech init listener and as the value provider whose provide() hands out
 * the injection component.
 */
class TextTranslateFragment : BaseFragment<FragmentTextTranslateBinding, TextTranslateViewModel>(
    FragmentTextTranslateBinding::inflate,
    TextTranslateViewModel::class.java
), TextToSpeech.OnInitListener, ValueProvider {
    /** Context wrapper handed out by [getContext] once the fragment is attached. */
    var fragmentContext: ComponentContextWrapper? = null

    /** Whether the get-context fix is disabled for the attached context. */
    var isWrapped = false

    /** Lazily created component manager, guarded by [componentLock]. */
    @Volatile
    var componentManager: ComponentManager? = null

    /** Text-to-speech engine, created in setupViews. */
    var textToSpeech: TextToSpeech? = null

    var pendingRunnable: Runnable? = null

    /** Translate entity passed in through the fragment arguments, if any. */
    var mTranslate: Translate? = null

    /** Running translation job, cancelled when the view or fragment is destroyed. */
    var textTranslateJob: Job? = null

    /**
     * Lock object for the double-checked creation of componentManager in provide().
     */
    val componentLock = Any()

    /** Set once the component has been requested for injection. */
    var injected = false

    val stateHolder = ConversationStateHolder()

    init {
        ArrayList<Any>()
    }

    var isFirstLoad = true

    /**
     * Activity-result launchers must be registered before the fragment is created, which is why
     * these are field initializers and not set up in setupViews.
     */
    val voiceInputResultHelper = registerForActivityResult(Q_2(4), ActivityResultCallbackImpl(this, 0))

    val voiceOutputResultHelper = registerForActivityResult(Q_2(4), ActivityResultCallbackImpl(this, 1))

    val itemList = ArrayList<Any>()

    /**
     * Handler bound to the main looper, so anything posted through it runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    val inputTextWatcher = TextTranslateWatcher(this, 1)

    val outputTextWatcher = TextTranslateWatcher(this, 0)

    /**
     * Binds click and text listeners, shows the screen's ads and restores a translation passed in the arguments.
     */
    override fun setupViews(view: View) {
        logScreen("home_simple_trans_show")
        logEvent("home_simple_trans_view")

        binding.edtInput.setOnTouchListener(F_2(3))
        binding.edtOutput.setOnTouchListener(F_2(4))

        // setupViews runs on each view creation but the engine is released only in onDestroy, so
        // any engine left from an earlier view is shut down before a new one is made.
        textToSpeech?.shutdown()
        textToSpeech = TextToSpeech(requireContext(), this)

        m_2.y(binding.btnInputLanguage, TextTranslateTapHandler(this, 21))
        m_2.y(binding.btnOutputLanguage, TextTranslateTapHandler(this, 1))

        binding.edtInput.addTextChangedListener(inputTextWatcher)
        binding.edtOutput.addTextChangedListener(outputTextWatcher)

        m_2.y(binding.btnSwap, TextTranslateTapHandler(this, 18))
        m_2.y(binding.btnClearOutput, TextTranslateTapHandler(this, 22))
        m_2.y(binding.btnClearInput, TextTranslateTapHandler(this, 0))
        m_2.y(binding.btnVoiceInput, TextTranslateTapHandler(this, 6))
        m_2.y(binding.btnVoiceOutput, TextTranslateTapHandler(this, 2))
        m_2.y(binding.btnPlayInput, TextTranslateTapHandler(this, 3))
        m_2.y(binding.btnPlayOut, TextTranslateTapHandler(this, 5))
        m_2.y(binding.ivBack, TextTranslateTapHandler(this, 13))

        addBackPressCallback(TextTranslateTapHandler(this, 16))

        m_2.y(binding.btnCopyInput, TextTranslateTapHandler(this, 17))
        m_2.y(binding.btnCopyOut, TextTranslateTapHandler(this, 4))

        AdGate.showInterstitial(
            this,
            s_2.e(arrayOf("texttranslate-back", "texttranslate-chooselanguage")),
            "texttranslate-1ID_interstitial  "
        )
        // The ad type configured for this screen decides between a native ad and an adaptive banner.
        if (AdConfig.configMap["texttranslate"]?.type == "native") {
            NativeAdLoader.showNativeAd(
                this,
                "texttranslate",
                "texttranslate_native",
                false,
                null,
                null,
                binding.adViewGroup,
                binding.loadAd,
                CloseAction(9)
            )
        } else {
            // Used whenever the configured type is not "native", including when the map has no
            // "texttranslate" entry: then type is null and the banner is shown.
            AdaptiveBannerHelper.showAdaptiveBanner(
                this,
                "texttranslate",
                "texttranslate_adaptive",
                binding.adViewGroup,
                binding.loadAd
            )
        }

        m_2.y(binding.btnReloadInput, TextTranslateTapHandler(this, 19))
        m_2.y(binding.btnReloadOut, TextTranslateTapHandler(this, 20))

        val arguments = arguments
        val translate: Translate?
        if (arguments != null) {
            // From Android 13 (API 33) the bundle helper is used; older versions read the
            // deprecated untyped getParcelable with the same key, and as? turns any other
            // parcelable type into null.
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleParcelables.getTranslateItem(arguments)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelable<Parcelable>("KEY_TRANSLATE_ITEM_TO_TRANSLATE_SCREEN") as? Translate
            }
            translate = parcelable as Translate?
        } else {
            translate = null
        }

        this.mTranslate = translate
        if (translate != null) {
            // find returns the first registry entry with a matching code, or null when no language
            // has that code; mTranslate!! cannot fail here because it was just set to the non-null
            // translate.
            val inputLanguage = LanguageRegistry.languages.find { language ->
                language.codeLanguage == mTranslate!!.inputLanguageCode
            }
            val outputLanguage = LanguageRegistry.languages.find { language ->
                language.codeLanguage == mTranslate!!.outputLanguageCode
            }
            // Restoring is all or nothing: if either code is missing from the registry, neither
            // language nor the raw text is restored, though mTranslate stays set.
            if (inputLanguage != null && outputLanguage != null) {
                val viewModel = getViewModel()
                viewModel.inputLanguage.updateState(null, inputLanguage)
                viewModel.outputLanguage.updateState(null, outputLanguage)
                ViewModelFactoryHelper.restoreInputText(this, mTranslate!!.contentRaw)
            }
        }

        m_2.x(binding.btnSave, TextTranslateTapHandler(this, 7))

        // These two watchers are added after the argument restore step, on top of inputTextWatcher
        // and outputTextWatcher added earlier.
        binding.edtInput.addTextChangedListener(TextTranslateWatcher(this, 2))
        binding.edtOutput.addTextChangedListener(TextTranslateWatcher(this, 3))

        val viewModel = getViewModel()
        // Translation collection runs on the view lifecycle scope with a background dispatcher, so it
        // lasts as long as the view and restarts when the view is recreated.
        viewLifecycleOwner.lifecycleScope.launch(
            CoroutineDispatchers.background,
            block = TranslateCollector(viewModel, null)
        )
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = fragmentContext
        // The condition holds when no wrapped context exists yet, or when the activity found from
        // the wrapped context is the activity now attaching.
        m_2.b(
            context == null || ComponentManager.findActivity(context) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContextAvailableBeforeInjection()
        // Both onAttach overloads can run for one attach, since AndroidX's onAttach(Context) calls
        // onAttach(Activity) when there is a host activity; the flag is set before provide() so
        // the component is requested only once.
        if (!injected) {
            injected = true
            provide() as TextTranslateFragmentInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextAvailableBeforeInjection()
        if (!injected) {
            injected = true
            provide() as TextTranslateFragmentInjector
        }
    }

    /**
     * Starts collecting the view-model's input and output state while the view lifecycle is active.
     */
    override fun observeData(view: View) {
        // Input and output state are each collected in their own coroutine with their own
        // collector, so both update independently; both coroutines end when the view lifecycle
        // scope is cancelled.
        val inputState = getViewModel().inputState
        val inputOwner = viewLifecycleOwner
        inputOwner.lifecycleScope.launch(
            block = InputLanguageLifecycleCollector(inputOwner, inputState, null, this)
        )

        val outputState = getViewModel().outputState
        val outputOwner = viewLifecycleOwner
        outputOwner.lifecycleScope.launch(
            block = OutputLanguageLifecycleCollector(outputOwner, outputState, null, this)
        )
    }

    /**
     * Creates the wrapped fragment context on first use.
     */
    fun ensureContextAvailableBeforeInjection() {
        // The wrapper is built only once per fragment instance, so later calls, including ones
        // after a re-attach, return the first wrapper unchanged.
        if (fragmentContext == null) {
            val context = super.getContext()
            fragmentContext = ComponentContextWrapper(context, this)
            // The flag is read from the same base context that was just wrapped, and getContext()
            // uses it to decide whether to hand out the wrapper while the base context is null.
            isWrapped = FragmentContextFix.isDisabled(super.getContext())
        }
    }

    /**
     * The fragment passes itself as the init listener, but the init status is ignored, so an
     * engine that fails to start is not reported here.
     */
    override fun onInit(status: Int) {}

    /**
     * Stops and releases the TTS engine and cancels any running translation.
     */
    override fun onDestroy() {
        super.onDestroy()
        // stop() is called only while speech is in progress; shutdown() then releases the engine
        // whether it was speaking or not.
        if (textToSpeech != null && textToSpeech!!.isSpeaking) {
            textToSpeech!!.stop()
        }
        textToSpeech?.shutdown()
        textTranslateJob?.cancel(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The job is cancelled here as well as in onDestroy, so a translation does not outlive the
        // view whose widgets it would update.
        textTranslateJob?.cancel(null)
    }

    /**
     * Wraps the layout inflater's context with the component context wrapper.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater with the wrapper means every view inflated for this fragment gets
        // the wrapped context and not the plain host context.
        return layoutInflater.cloneInContext(
            ComponentContextWrapper(
                layoutInflater, this
            )
        )
    }

    /**
     * Returns the component from a lazily created component manager.
     */
    override fun provide(): Any? {
        // Double-checked locking: the volatile field is read without the lock first, and a second
        // check under componentLock ensures only one manager is created when threads race.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.provide()
    }

    /**
     * Returns the wrapped fragment context, or null when not attached.
     */
    override fun getContext(): Context? {
        // Before attach both conditions hold, so this returns null. After attach it returns the
        // wrapper. After detach it returns the stored wrapper only if isWrapped was set.
        if (super.getContext() == null && !isWrapped) {
            return null
        }
        ensureContextAvailableBeforeInjection()
        return this.fragmentContext
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // The fragment and the default factory from super are both handed to the helper, whose
        // result becomes the factory for view-models scoped to this fragment.
        return ViewModelFactoryHelper.createFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        )
    }
}
