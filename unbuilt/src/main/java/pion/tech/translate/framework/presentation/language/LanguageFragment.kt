/*
 * Lists languages from the shared LanguageRepository, records the tapped one as the current
 * language, and starts a large batch of ad loads. setupViews registers the back handling and
 * clears every checked flag in the repository. It then submits a copy of the list to the adapter
 * and loads the language-screen native ads unless AppFlags.isLoadNative is set. When this fragment
 * is the current back-stack destination, it also preloads the onboarding, version-chooser and
 * favourite ads. A tap marks that item checked, sets currentLang and arms a flag, and from then on
 * every onResume calls i_2.t. Both back paths reset the in-app-review flag before popping.
 */
package pion.tech.translate.framework.presentation.language

import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapters.ItemAdapter
import adpreload.AdGate
import app.ui2.BaseFragment
import app.ui.LanguageBinding
import com.facebook.appevents.i_2
import com.facebook.appevents.m_2
import dagger.hilt.android.AndroidEntryPoint
import flags.AppFlags
import app.ui.items.LanguageItem
import languages.LanguageRepository
import languagescreen.LanguageViewModel
import nativead.NativeAdLoader
import pion.tech.translate.R

/**
 * Fragment for language selection and onboarding flow.
 *
 * Features:
 * - Language list with selection
 * - Back navigation handling
 * - Native ad loading for onboarding
 */
@AndroidEntryPoint
class LanguageFragment :
    BaseFragment<LanguageBinding, LanguageViewModel>(
        LanguageBinding::inflate,
        LanguageViewModel::class.java,
    ) {

    companion object {
        private const val ARG_LANGUAGE_FROM_SETTING = "LANGUAGE_FROM_SETTING"
    }

    private var selectedLanguageCode: String = "en"

    // ==================== Adapter Setup ====================

    private val adapter = ItemAdapter<LanguageItem> { languageItem ->
        logEvent("language_selected")
        // The adapter is built at field initialization, before any view exists; it logs the tap
        // and then passes the item to onLanguageItemClicked.
        onLanguageItemClicked(languageItem)
    }

    // ==================== View Setup ====================

    override fun setupViews(view: View) {
        logScreen("language_show")
        logEvent("language_view")

        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(this) {
            logEvent("language_back_click")
            handleBackNavigation()
        }
        // The on-screen back button uses the same handler but skips the "language_back_click"
        // event.
        m_2.y(binding.btnBack) { handleBackNavigation() }

        // ==================== Arguments & Initial Setup ====================

        // Read the flow flags; their values are not used further here
        arguments?.let {
            AppFlags.isFromOnboarding
            it.getBoolean(ARG_LANGUAGE_FROM_SETTING)
        }

        activity?.let {
            // Falls back to "en" when no repository entry has selectedLanguageCode; this check and
            // the reset below are skipped if the fragment has no activity.
            if (LanguageRepository.languages.none { it -> it.languageCode == selectedLanguageCode }) {
                selectedLanguageCode = "en"
            }
            // Each entry is replaced by index with its withChecked(false) result, so every item
            // starts unchecked each time the view is set up.
            LanguageRepository.languages.indices.forEach { index ->
                LanguageRepository.languages[index] =
                    LanguageRepository.languages[index].withChecked(false)
            }
        }

        // ==================== RecyclerView Setup ====================

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // With no item animator, rebinding rows after a selection shows no change animation.
        binding.recyclerView.itemAnimator = null

        // Submit language list
        val newList = mutableListOf<LanguageItem>()
        // The adapter gets a separate list instance holding the repository's items, not the
        // repository's own mutable list.
        newList.addAll(LanguageRepository.languages)
        adapter.submitList(newList)

        // ==================== Ad Loading ====================

        binding.btnNext.setOnClickListener {
            // Next only pops back; the choice was already written to the repository when the item
            // was tapped.
            findNavController().popBackStack()
        }

        // A set isLoadNative skips these loads once and clears itself. For example, true now means
        // no loads this time, and then false, so the next setup loads them again.
        if (!AppFlags.isLoadNative) {

            // Load native ads for the language screen
            NativeAdLoader.loadNativeAds(
                this@LanguageFragment,
                "language1.1",
                "language1_native",
                "language2_native",
                "language3_native",
                viewGroup = binding.adViewGroup,
                layoutAds = binding.adContainer,
                callback = { adsRequested = true },
            )

            NativeAdLoader.loadNativeAd(
                this@LanguageFragment,
                "language2.1",
                "language2.1_native",
                viewGroup = binding.adViewGroupTop,
                layoutAds = binding.adContainerTop,
                callback = { adsRequested = true },
            )
        } else {
            AppFlags.isLoadNative = false
        }

        // Load native ads for onboarding
        if (findNavController().currentBackStackEntry?.destination?.id == R.id.languageFragment) {
            AdGate.loadAd(
                this@LanguageFragment,
                "onboard1-1",
                "onboard1-1_native", nativeOnly = true
            )
            AdGate.loadAd(
                this@LanguageFragment,
                "onboard1-1",
                "onboard1-1_native2", nativeOnly = true
            )
            AdGate.loadAd(
                this@LanguageFragment,
                "onboard1-1",
                "onboard1-1_native3", nativeOnly = true
            )

            AdGate.loadAd(
                this@LanguageFragment,
                "onboard2",
                "onboard2_native", nativeOnly = true
            )

            AdGate.loadAd(
                this@LanguageFragment,
                "onboardfull1.1",
                "onboardfull_native1", nativeOnly = true, multiVariant = 0
            )
            AdGate.loadAd(
                this@LanguageFragment,
                "onboardfull1.1",
                "onboardfull_native2", nativeOnly = true, multiVariant = 0
            )
            AdGate.loadAd(
                this@LanguageFragment,
                "onboardfull1.1",
                "onboardfull_native3", nativeOnly = true, multiVariant = 0
            )

            // Unlike the neighbouring onboarding loads, no nativeOnly argument is passed here, so
            // loadAd's default applies.
            AdGate.loadAd(
                this@LanguageFragment,
                "onboard3",
                "onboard3_native"
            )

            AdGate.loadAd(
                this@LanguageFragment,
                "onboardfull2.1",
                "onboardfull2_native1", nativeOnly = true, multiVariant = 0
            )
            AdGate.loadAd(
                this@LanguageFragment,
                "onboardfull2.1",
                "onboardfull2_native2", nativeOnly = true, multiVariant = 0
            )
            AdGate.loadAd(
                this@LanguageFragment,
                "onboardfull2.1",
                "onboardfull2_native3", nativeOnly = true, multiVariant = 0
            )

            // Preload interstitial
            AdGate.loadAd(
                this@LanguageFragment,
                "chooserversion",
                "chooserversion_interstitial1",
                nativeOnly = false
            )
            AdGate.loadAd(
                this@LanguageFragment,
                "chooserversion",
                "chooserversion_interstitial2",
                nativeOnly = false
            )
            AdGate.loadAd(
                this@LanguageFragment,
                "chooserversion",
                "chooserversion_interstitial3",
                nativeOnly = false
            )

            // The two favourite slots are loaded with nativeOnly = true, each under its own key.
            AdGate.loadAd(
                this@LanguageFragment,
                "favourite",
                "favouritefunction_native", nativeOnly = true
            )

            AdGate.loadAd(
                this@LanguageFragment,
                "favourite2",
                "favouritefunction2_native", nativeOnly = true
            )
        }
    }

    /**
     * Handles the back button or system back gesture.
     */
    private fun handleBackNavigation() {
        // The review flag is cleared on every back exit, from both the system back and the
        // on-screen button, before the fragment is popped.
        AppFlags.hasTriggeredAnyInAppReview = false

        findNavController().popBackStack()
    }

    // ==================== Language Selection ====================

    private var shouldShowAdsOnResume = false

    /**
     * Set to true by the callbacks of both native-ad loads in setupViews.
     */
    private var adsRequested = false

    override fun onResume() {
        super.onResume()
        // shouldShowAdsOnResume is only ever set to true in this class, so after the first tap
        // every later resume calls i_2.t.
        if (shouldShowAdsOnResume) {
            i_2.t(this)
        }
    }

    /**
     * Handles language item selection.
     */
    private fun onLanguageItemClicked(languageItem: LanguageItem) {
        // Update checked state
        LanguageRepository.languages.forEach { it.isChecked = false }
        // Every repository entry is cleared in place and then only the tapped object is checked.
        // Because the adapter's items are the same objects as the repository's entries, exactly
        // one entry ends up checked.
        languageItem.isChecked = true
        shouldShowAdsOnResume = true
        // currentLang takes the tapped item's languageCode at tap time, and the Next and back
        // buttons leave it as it is.
        LanguageRepository.currentLang = languageItem.languageCode
    }
}
