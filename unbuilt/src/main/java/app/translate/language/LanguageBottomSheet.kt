/*
 * Shows a bottom sheet for picking a language, with search results, suggested languages and the
 * full list. initData reads the incoming code and type and seeds viewModel.selectedCode. initViews
 * logs analytics, wires the three adapters and starts the view-model loads. It also collects the
 * view model's flows into those adapters while the view is at least STARTED. Tapping a language
 * stores it, updates selectedCode and reveals Apply, which hands the stored language to callback
 * and closes the sheet. Two native ads share one container, and adRequested keeps the second
 * request to one per fragment.
 */
package app.translate.language

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ads.util2.AdGate
import app.primitives.CoroutineBuilders
import app.primitives.NativeAdLoader
import app.ui.LanguageSheetBinding
import app.ui.adapters.ItemAdapter
import app.ui.items.Language
import app.ui.items.LanguageRegistry
import app.ui2.BaseBottomSheetDialogFragment
import com.facebook.appevents.x
import kotlinx.coroutines.launch

class LanguageBottomSheet :
    BaseBottomSheetDialogFragment<LanguageSheetBinding>(R.layout.language_sheet) {

    val viewModel: LanguageViewModel by viewModels()

    private val mainHandler = Handler(Looper.getMainLooper())
    private var pendingTask: Runnable? = null

    /**
     * Invoked by onApply with the chosen language. When it is null, Apply still dismisses once a
     * language has been picked.
     */
    var callback: ((Language) -> Unit)? = null
    /**
     * Set only in onLanguageSelected. While it is null, onApply returns early and the sheet stays
     * open.
     */
    private var selectedLanguage: Language? = null

    /**
     * Code from the arguments. It seeds selectedCode and picks the language shown in the
     * current-language row.
     */
    private var inputLanguage: String? = null
    /**
     * Set by the first native ad's completion lambda, so that a later onResume requests the second
     * ad.
     */
    private var showAdOnResume = false

    /**
     * Makes loadAdIfNeeded run its request at most once, however many selections or resumes call
     * it.
     */
    private var adRequested = false

    private val searchAdapter = ItemAdapter()
    private val allAdapter = ItemAdapter()
    private val suggestedAdapter = ItemAdapter()

    // Ordinal of the LanguageSelectionType passed in the arguments
    private var languageType = LanguageSelectionType.entries[0].ordinal

    override fun initData() {
        inputLanguage = arguments?.getString("KEY_INPUT_LANGUAGE_TO_BOTTOM_SHEET")
        // Bundle.getInt gives 0 for a missing key, and the fallback only applies when arguments is
        // null. Ordinal 0 is the first entry either way.
        languageType = arguments?.getInt("KEY_TYPE_CHOOSE_LANGUAGE") ?: LanguageSelectionType.entries[0].ordinal
        // This is the same field onLanguageSelected later overwrites with the tapped language's
        // code.
        viewModel.selectedCode.value = inputLanguage
    }

    override fun initViews() {

        // Ordinal 0 logs the src event names; any other ordinal logs the other pair.
        if (languageType == LanguageSelectionType.entries[0].ordinal) {
            trackShow("trans_language_src_show")
            trackView("trans_language_src_view")
        } else {
            trackShow("trans_language_show")
            trackView("trans_language_view")
        }

        binding.edtSearch.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.ivBack.x {
            dismiss()
        }

        binding.rvSearch.adapter = searchAdapter
        // Each adapter reports back to this fragment through its listener.
        searchAdapter.listener = this
        binding.rvSuggested.adapter = suggestedAdapter
        suggestedAdapter.listener = this
        binding.rvAll.adapter = allAdapter
        allAdapter.listener = this

        // The current-language row only displays here, so its select icon is hidden and its label
        // shown.
        binding.includedCurrent.ivSelectLanguage.visibility = View.GONE
        binding.includedCurrent.tvCurrent.visibility = View.VISIBLE

        // If no registry entry has the incoming code, the row keeps its layout's default name and
        // flag.
        val language = LanguageRegistry.languages.firstOrNull { it.codeLanguage == inputLanguage }
        if (language != null) {
            binding.includedCurrent.tvName.text = language.name
            android.support.v4.media.session.k(language.thumbnail, binding.includedCurrent.ivFlag)
        }

        binding.tvApply.x {
            onApply()
        }

        AdGate.preloadInterstitial(
            this,
            "trans-language-apply",
            "trans-language-apply_interstitial"
        )

        // The completion lambda sets showAdOnResume, so the next onResume requests trans-language2
        // into the same container.
        NativeAdLoader.loadNative(
            this,
            "trans-language1",
            "trans-language1_native",
            false,
            null,
            null,
            binding.adViewGroup,
            binding.shimmerLayout
        ) { showAdOnResume = true }
        // Both loads run in the view model's scope rather than the view's, so they are not tied to
        // the view's lifecycle.
        CoroutineBuilders.launchInScope(viewModel) { viewModel.loadLanguages() }
        CoroutineBuilders.launchInScope(viewModel) { RecentLanguagesLoader.loadRecent(viewModel) }

        val searchFlow = viewModel.searchResults
        val searchOwner = viewLifecycleOwner
        searchOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so binding is touched only
            // while the view is active.
            searchOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                searchFlow.collect {
                    searchAdapter.submitList(it)
                    // Any non-empty result replaces the regular content (bsl) with the search
                    // list. Null or empty restores bsl.
                    if (!it.isNullOrEmpty()) {
                        binding.llSearch.visibility = View.VISIBLE
                        binding.bsl.visibility = View.GONE
                    } else {
                        binding.llSearch.visibility = View.GONE
                        binding.bsl.visibility = View.VISIBLE
                    }
                }
            }
        }

        val suggestedFlow = viewModel.suggestedLanguages
        val suggestedOwner = viewLifecycleOwner
        suggestedOwner.lifecycleScope.launch {
            suggestedOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                suggestedFlow.collect {
                    suggestedAdapter.submitList(it)
                    // The suggested title and list are hidden together when the list is empty.
                    if (it.isNotEmpty()) {
                        binding.tvTitleSuggested.visibility = View.VISIBLE
                        binding.rvSuggested.visibility = View.VISIBLE
                    } else {
                        binding.tvTitleSuggested.visibility = View.GONE
                        binding.rvSuggested.visibility = View.GONE
                    }
                }
            }
        }

        val allFlow = viewModel.allLanguages
        val allOwner = viewLifecycleOwner
        allOwner.lifecycleScope.launch {
            allOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                allFlow.collect {
                    allAdapter.submitList(it)
                }
            }
        }
    }

    /**
     * The elvis return leaves before dismiss when nothing is selected. Otherwise the callback gets
     * the language, then the sheet closes.
     */
    private fun onApply() {
        callback?.invoke(selectedLanguage ?: return)
        dismiss()
    }

    /**
     * The event name follows languageType, and the parameter name depends on whether the search
     * box holds text at tap time. For example, a tap with an empty box on a type-0 sheet logs
     * trans_language_src_param with language_name set to the language's name.
     */
    fun onLanguageSelected(language: Language) {
        logEvent(
            eventName = "${
                if (languageType
                    == LanguageSelectionType.entries[0].ordinal
                ) "trans_language_src_param"
                else "trans_language_trg_param"
            }",
            paramName = "${
                if (binding.edtSearch.text.toString().isEmpty()) {
                    "language_name"
                } else "language_search_name"
            }",
            paramValue = language.name
        )


        // Called on every selection, but adRequested allows only the first to request an ad.
        loadAdIfNeeded()
        viewModel.selectedCode.value = language.codeLanguage
        selectedLanguage = language

        binding.tvApply.visibility = View.VISIBLE
    }
    fun loadAdIfNeeded() {
        if (adRequested) return
        adRequested = true

        NativeAdLoader.loadNative(
            this,
            "trans-language2",
            "trans-language2_native",
            false,
            null,
            null,
            binding.adViewGroup,
            binding.shimmerLayout
        ) {}
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog( savedInstanceState)
        // Returning false for every key consumes nothing, so normal key handling such as back
        // still applies.
        dialog.setOnKeyListener {
                _, keyCode, event ->
            false
        }
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // The flag is true only after the first native ad finished, so earlier resumes request
        // nothing.
        if (showAdOnResume) {
            loadAdIfNeeded()
        }
    }
}
