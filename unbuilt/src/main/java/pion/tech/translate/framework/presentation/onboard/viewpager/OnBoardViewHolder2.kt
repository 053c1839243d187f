/*
 * Second onboarding page: bind wires the previous and next buttons to the package-level helpers
 * and shows a loaded full-screen native ad in the page's container. A click on that first ad sets
 * isClickAds and preloads a second ad. showReloadNativeAds is called from outside and swaps that
 * ad in at most once, guarded by isReloadAds. Both flags belong to the holder, so they persist
 * across bind calls on this instance.
 */
package pion.tech.translate.framework.presentation.onboard.viewpager

import android.content.Context
import co.valretra.alllanguages.databinding.PagerOnboardViewholder2Binding
import pion.datlt.libads.utils.adsuntils.safePreloadAds
import pion.datlt.libads.utils.adsuntils.showLoadedNativeFullScreen
import pion.tech.translate.framework.presentation.onboard.OnboardFragment
import pion.tech.translate.framework.presentation.onboard.adapter.OnboardViewPagerAdapter
import pion.tech.translate.framework.presentation.onboard.nextEvent
import pion.tech.translate.framework.presentation.onboard.previousEvent
import pion.tech.translate.util.setPreventDoubleClickScaleView

class OnBoardViewHolder2(
    val binding: PagerOnboardViewholder2Binding,
    val context: Context,
    val fragment: OnboardFragment
) : OnboardViewPagerAdapter.OnBoardViewHolder(binding.root) {

    override fun bind() {
        previousEvent()
        nextEvent()
        showNativeAds()
    }

    /**
     * Set only by the first ad's click callback; together with isReloadAds it gates the one-time
     * swap.
     */
    private var isClickAds = false
    private var isReloadAds = false

    private fun showNativeAds() {
        fragment.showLoadedNativeFullScreen(
            key = "onboardfull1",
            adUnitId = "Am_onboardfull1_native",
            layoutTypeCollapsible = 0,
            adContainerView = binding.adViewGroup,
            facebookLayoutNativeLargeAd = binding.layoutAds,
            onAdClickedToReload = {
                isClickAds = true
                fragment.safePreloadAds(
                    "onboardfull2",
                    "Am_onboardfull2_native"
                )
            }
        )
    }

    // Shows the preloaded second ad once, after the first one was clicked
    fun showReloadNativeAds() {
        // For example, the first call after a click passes (true && !false), shows the second ad
        // and sets the flag, so any later call fails the check; without a click nothing happens.
        if (isClickAds && !isReloadAds) {
            isReloadAds = true
            fragment.showLoadedNativeFullScreen(
                key = "onboardfull2",
                adUnitId = "Am_onboardfull2_native",
                layoutTypeCollapsible = 0,
                adContainerView = binding.adViewGroup,
                facebookLayoutNativeLargeAd = binding.layoutAds
            )
        }
    }

    private fun previousEvent() {
        // Delegates to the package-level previousEvent with the fragment, which this page has and
        // the other two pages lack.
        binding.btnPrevious.setPreventDoubleClickScaleView {
            previousEvent(fragment)
        }
    }

    private fun nextEvent() {
        binding.btnNext.setPreventDoubleClickScaleView {
            nextEvent(fragment)
        }
    }
}
