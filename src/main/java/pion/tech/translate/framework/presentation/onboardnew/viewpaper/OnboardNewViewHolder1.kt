/*
 * Binds the first onboarding page. bind connects the next button to the fragment's nextEvent and
 * puts the native ad tagged onboard1-1 into the page's adViewGroup using layoutAds. Clicking that
 * ad sets isClickAds and preloads onboard1-2. showReloadNativeAds then shows onboard1-2 in the
 * same containers, so the reload does nothing until the click callback has run.
 */
package pion.tech.translate.framework.presentation.onboardnew.viewpaper

import co.valretra.alllanguages.databinding.PagerOnboard1Binding
import pion.datlt.libads.utils.adsuntils.safePreloadAds
import pion.datlt.libads.utils.adsuntils.showLoadedNative
import pion.tech.translate.framework.presentation.onboardnew.OnboardNewFragment
import pion.tech.translate.framework.presentation.onboardnew.adapter.ViewPagerOnboardNewAdapter
import pion.tech.translate.framework.presentation.onboardnew.nextEvent
import pion.tech.translate.util.setPreventDoubleClickScaleView

class OnboardNewViewHolder1(
    val binding: PagerOnboard1Binding,
    val fragment: OnboardNewFragment
) : ViewPagerOnboardNewAdapter.OnboardViewHolder(binding.root) {

    /**
     * Set only by the onboard1-1 click callback; showReloadNativeAds checks it before doing
     * anything.
     */
    private var isClickAds = false
    /**
     * Becomes true on the first reload and never goes back, so onboard1-2 is shown at most once
     * per holder instance.
     */
    private var isReloadAds = false

    /**
     * Each call sets the click listener again and requests onboard1-1 again.
     */
    override fun bind() {
        nextEvent()
        showNativeAds()
    }

    private fun showNativeAds() = with(fragment) {
        showLoadedNative(
            fragment = this,
            adsID = "onboard1-1",
            "Am_onboard1-1_native",
            callback = {
                // Once this ad is clicked, preload the one shown by showReloadNativeAds
                isClickAds = true
                safePreloadAds(
                    fragment = this@OnboardNewViewHolder1.fragment,
                    tagName = "onboard1-2",
                    adUnitId = "Am_onboard1-2_native"
                )
            },
            adViewGroup = this@OnboardNewViewHolder1.binding.adViewGroup,
            layoutAdsBinding = this@OnboardNewViewHolder1.binding.layoutAds
        )
    }

    fun showReloadNativeAds() {
        // Returns without effect if the ad was never clicked or the reload already ran; a second
        // call after a click finds isReloadAds true and returns.
        if (isClickAds && !isReloadAds) {
            isReloadAds = true
            with(fragment) {
                showLoadedNative(
                    fragment = this,
                    adsID = "onboard1-2",
                    "Am_onboard1-2_native",
                    adViewGroup = this@OnboardNewViewHolder1.binding.adViewGroup,
                    layoutAdsBinding = this@OnboardNewViewHolder1.binding.layoutAds
                )
            }
        }
    }

    private fun nextEvent() {
        // Forwards the tap to the nextEvent extension imported for OnboardNewFragment.
        binding.ivNext.setPreventDoubleClickScaleView { fragment.nextEvent() }
    }
}
