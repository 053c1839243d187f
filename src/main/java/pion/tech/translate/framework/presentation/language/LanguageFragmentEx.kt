package pion.tech.translate.framework.presentation.language

import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import co.valretra.alllanguages.R
import pion.datlt.libads.utils.AdsConstant
import pion.datlt.libads.utils.adsuntils.safePreloadAds
import pion.datlt.libads.utils.adsuntils.showLoadedNative
import pion.tech.translate.framework.MainActivity
import pion.tech.translate.framework.presentation.model.LanguageItem
import pion.tech.translate.framework.presentation.model.listLanguage
import pion.tech.translate.util.Constant
import pion.tech.translate.util.PrefUtil
import pion.tech.translate.util.setPreventDoubleClickScaleView

/**
 * Handles back navigation for the [LanguageFragment].
 *
 * Decides whether the system back button should actually navigate up based on the
 * destination that preceded this screen in the back stack.  When the fragment was
 * opened from the settings screen ([R.id.settingFragment]) the back press navigates
 * up; otherwise it is consumed and ignored so that the user cannot leave the
 * language picker through the hardware back key.
 *
 * Additionally, binds the on-screen back button, guarded against double clicks.
 */
internal fun LanguageFragment.backEvent() {
    // Add a callback to handle the system back button based on the previous destination.
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        // Get the previous backstack entry to decide how to behave on back.
        val previousBackStackEntry = findNavController().previousBackStackEntry
        // If the previous screen is SettingFragment, allow back navigation.
        val isComeFromLanguage = previousBackStackEntry?.destination?.id == R.id.settingFragment
        // When true, navigate back to the previous fragment (normal behavior).
        // When false, the back press is swallowed.
        if (isComeFromLanguage) {
            // Reached only when the previous destination is the settings screen, so the same
            // navigateUp as the on-screen button runs; from any other screen the callback stays
            // enabled and the press does nothing.
            onBackPressed()
        }
    }

    // Wire the toolbar/back button in the layout and guard against double clicks.
    binding.btnBack.setPreventDoubleClickScaleView {
        // The visible back button navigates up unconditionally.
        onBackPressed()
    }
}

/**
 * Performs the actual navigation up when the user confirms to go back.
 *
 * This isolates the navigation call so it can be reused by both the system back
 * handler and the on-screen back button.
 */
internal fun LanguageFragment.onBackPressed() {
    // Navigate to the previous destination in the navigation graph.
    findNavController().navigateUp()
}


/**
 * Initializes transient state required by the [LanguageFragment].
 *
 * Reads from the navigation arguments whether the screen was opened from settings.
 */
internal fun LanguageFragment.initData() {
    // A missing argument yields false, so any entry point that does not pass the key is treated as
    // not coming from settings.
    fromSetting = arguments?.getBoolean(Constant.LANGUAGE_FROM_SETTING) ?: false
}

/**
 * Resolves the language currently applied by the app.
 *
 * The value is read from [MainActivity.currentLanguage].  When it returns no
 * language code, or the code is not part of [listLanguage], the default value
 * of `"en"` is used.  Finally every item of [listLanguage] is unselected.
 */
internal fun LanguageFragment.getCurrentLanguage() {
    // Without an attached activity there is no locale information to read.
    if (activity == null) return
    // Both the selection and the baseline for the confirm comparison start from this code, so an
    // untouched confirm sees them as equal and takes the no-change branch.
    currentLanguage = (activity as MainActivity?)?.currentLanguage() ?: "en"
    // Track the code to detect user changes when clicking the confirm button.
    inputLanguage = currentLanguage
    // Fallback to English when the persisted locale is missing from the curated list.
    if (listLanguage.find { it.languageCode == currentLanguage } == null) {
        // Both values are reset together so that confirming right away still counts as no change
        // instead of applying English as a new locale.
        currentLanguage = "en"
        // Keeping inputLanguage equal to currentLanguage here is what stops the fallback itself
        // from triggering setLocale.
        inputLanguage = "en"
    }
    // Clear the selection flag of every language entry.
    for (i in 0 until listLanguage.size) {
        // listLanguage is shared state that outlives this screen, so flags left over from an
        // earlier visit are cleared; each item is replaced with a copy rather than changed in
        // place.
        listLanguage[i] = listLanguage[i].copy(isSelected = false)
    }
}

/**
 * Configures the language [RecyclerView] with a vertical layout manager and the
 * fragment's adapter, then submits the language list.
 */
internal fun LanguageFragment.setUpRecycleViewLanguage() {
    // Initialize the RecyclerView with adapter and linear layout manager for one column.
    binding.rcvLanguage.layoutManager =
        LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    // Attach the adapter managing list items.
    binding.rcvLanguage.adapter = adapter
    // Avoid default animations to prevent flicker when toggling check state.
    binding.rcvLanguage.itemAnimator = null
    // Populate the adapter with the language entries.
    bindListToAdapter()
}

/**
 * Submits the [listLanguage] list to the language adapter.
 *
 * Using a fresh [ArrayList] wrapper ensures that [androidx.recyclerview.widget.ListAdapter]
 * does not skip the update because the same list instance was submitted again.
 */
internal fun LanguageFragment.bindListToAdapter() {
    // Create a snapshot list so DiffUtil can compare new instances.
    val list = ArrayList(listLanguage)
    // Submit the rebuilt list to the adapter for diffing and display.
    adapter.submitList(list)
}

/**
 * Reacts to a language selection.
 *
 * Updates the [currentLanguage] reference, rebuilds the mutable [listLanguage]
 * items to toggle their [LanguageItem.isSelected] flag, and finally asks the
 * adapter to redraw so the check icon follows the user's choice.  The
 * [inputLanguage] value is left untouched so it can be compared against the
 * previously applied locale when the user presses *OK*.
 */
internal fun LanguageFragment.onSelectLanguage(languageItem: LanguageItem) {
    // Move the pending selection to the language code chosen by the user.
    currentLanguage = languageItem.languageCode
    // Update the backing list so that each item reflects the latest selection state.
    for (i in 0 until listLanguage.size) {
        // Items are replaced with copies instead of mutated, so the snapshot already submitted to
        // the adapter keeps its old flags and DiffUtil can see the change; exactly one item ends
        // up selected.
        listLanguage[i] = listLanguage[i].copy(isSelected = listLanguage[i].languageCode == currentLanguage)
    }
    // Refresh the adapter UI to show which entry now has the check mark.
    bindListToAdapter()
}

/**
 * Hooks the confirm button to the locale activation logic.
 *
 * Compares the currently selected and input languages to decide whether the
 * user merely confirmed the existing language (and simply needs to continue the
 * flow) or changed it (and therefore the activity applies the new locale).
 */
internal fun LanguageFragment.chooseLanguageEvent() {
    // Listen for the primary confirm button press from the layout.
    binding.btnOk.setOnClickListener {
        // Read from navController, while the system back handler uses findNavController(); both
        // test whether the previous destination is the settings screen.
        val isFromSetting = navController.previousBackStackEntry?.destination?.id == R.id.settingFragment
        // Any exception from navigation or the locale change is caught and dropped, so a failed
        // tap leaves the user on this screen with no error.
        runCatching {
            // Check if the current language is the same as the input language (no actual change).
            if (currentLanguage == inputLanguage) {
                if (isFromSetting) {
                    // Skip the language screen after splash and return to the splash destination.
                    Constant.isSkipLanguageAfterSplash = true
                    // Pops back to the splash destination while keeping it on the stack; the flag
                    // set just above is written first so it is already in place when that screen
                    // shows again.
                    findNavController().popBackStack(R.id.splashFragment, false)
                } else {
                    // Continue to onboarding on first launch, otherwise to home.
                    if (PrefUtil.isFirstTimeOpenApp()) {
                        // safeNav receives the language destination id together with the action,
                        // tying the action to this screen as its source.
                        safeNav(R.id.languageFragment, R.id.action_languageFragment_to_onboardNewFragment)
                    } else {
                        safeNav(R.id.languageFragment, R.id.action_languageFragment_to_homeFragment)
                    }
                }
            } else {
                // The user selected a different language; remember where the change came from.
                if (isFromSetting) {
                    // These two flags are written before setLocale so the change source is already
                    // recorded before the activity applies the new locale.
                    PrefUtil.justChangeLanguageFromSetting = true
                } else {
                    PrefUtil.justChangeLanguageFromSplash = true
                }
                // Apply the new language through the activity.
                (activity as MainActivity).setLocale(currentLanguage)
            }
        }
    }
}

/**
 * Loads and displays the native ad placements on the screen.
 *
 * Unless [Constant.isBlockNativeLanguage] is set, shows two ads:
 * - Bottom ad: language 1 native ad, marking [clickAds] when it is clicked
 * - Top ad: language 3 native ad
 *
 * When [Constant.isBlockNativeLanguage] is true, resets it to false and skips showing the ads.
 */
internal fun LanguageFragment.showNativeAds() {
    // A set block flag suppresses the ads only once, because it is reset in the else branch, so
    // the next call shows them again.
    if (!Constant.isBlockNativeLanguage) {
        // Display the bottom native ad in its layout container.
        showLoadedNative(
            "langugage1", "Am_language1_native",
            adViewGroup = binding.adViewGroup, viewLayout = binding.layoutAds,
            onAdsClick = {
                clickAds = true
            }
        )

        // Display the top native ad (language 3).
        showLoadedNative(
            "language3", "Am_language3_native",
            adViewGroup = binding.adViewGroupTop, viewLayout = binding.layoutAdsTop
        )
    } else {
        // Consumes the one-shot block so that later calls go back to showing the ads.
        Constant.isBlockNativeLanguage = false
    }
}

/**
 * Reload the language-2 native ad if not already reloaded.
 *
 * This shows the second language ad placement in the bottom container.
 * The [isReloadAds] flag prevents multiple reloads.
 * Only shows if the primary language ad config is enabled.
 */
internal fun LanguageFragment.showNativeReload() {
    // only reload once
    if (!isReloadAds && AdsConstant.listConfigAds["langugage1"]?.isOn == true) {
        // Set before the load starts, so repeated calls cannot queue a second reload; it is gated
        // on the language 1 placement's config being on and uses the same bottom containers as
        // that ad.
        isReloadAds = true

        // Reload native for language 2 container
        showLoadedNative(
            "langugage2",
            "Am_language2_native",
            adViewGroup = binding.adViewGroup, viewLayout = binding.layoutAds
        )
    }
}

/**
 * Preload onboarding advertisements when transitioning from splash screen.
 *
 * Only executes if coming from splash screen.
 */
internal fun LanguageFragment.preloadOnBoardAds() {
    // Check if we're coming from splash screen
    // Do nothing if not from splash
    if (findNavController().previousBackStackEntry?.destination?.id != R.id.splashFragment) return

    // Preload ads only on first app open
    if (PrefUtil.isFirstTimeOpenApp()) {
        // Preload primary onboarding ad
        safePreloadAds(
            "onboard1-1",
            "Am_onboard1-1_native"
        )

        // Preload second onboarding ad
        safePreloadAds(
            "onboard2",
            "Am_onboard2_native"
        )
        // Preload full screen ad
        safePreloadAds(
            "onboardfull1",
            "Am_onboardfull1_native",
            layoutResId = 0
        )
        // Preload third onboarding ad
        safePreloadAds(
            "onboard3",
            "Am_onboard3_native"
        )
        // Preload favorites feature ad
        safePreloadAds(
            "favourite",
            "Am_favouritefunction_native"
        )
    }
}

/**
 * Intentionally empty; callers can invoke it as a fixed step in the view setup sequence.
 */
internal fun LanguageFragment.intiView() {
}
