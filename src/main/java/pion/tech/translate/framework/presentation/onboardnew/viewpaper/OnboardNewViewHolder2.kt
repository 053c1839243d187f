/*
 * Binds the second onboarding page. bind attaches the next and previous buttons to the fragment's
 * nextEvent and previousEvent, then shows the onboard2 native ad in the page's adViewGroup using
 * layoutAds. Unlike pages one and three, it passes no click callback, so this page neither
 * preloads nor reloads a follow-up ad.
 */
package pion.tech.translate.framework.presentation.onboardnew.viewpaper

import co.valretra.alllanguages.databinding.PagerOnboard2Binding
import pion.datlt.libads.utils.adsuntils.showLoadedNative
import pion.tech.translate.framework.presentation.onboardnew.OnboardNewFragment
import pion.tech.translate.framework.presentation.onboardnew.adapter.ViewPagerOnboardNewAdapter
import pion.tech.translate.framework.presentation.onboardnew.nextEvent
import pion.tech.translate.framework.presentation.onboardnew.previousEvent
import pion.tech.translate.util.setPreventDoubleClickScaleView

class OnboardNewViewHolder2(
    val binding: PagerOnboard2Binding,
    val fragment: OnboardNewFragment
) : ViewPagerOnboardNewAdapter.OnboardViewHolder(binding.root) {

    var isClickAds = false

    var isShowReloadAds = false

    /**
     * The listeners are set before the ad request, and each bind repeats all three steps.
     */
    override fun bind() {
        nextEvent()
        previousEvent()
        showAdsNative()
    }

    private fun showAdsNative() {
        with(fragment) {
            showLoadedNative(
                fragment = this,
                adsID = "onboard2",
                "Am_onboard2_native",
                adViewGroup = this@OnboardNewViewHolder2.binding.adViewGroup,
                layoutAdsBinding = this@OnboardNewViewHolder2.binding.layoutAds
            )
        }
    }

    private fun nextEvent() {
        binding.ivNext.setPreventDoubleClickScaleView { fragment.nextEvent() }
    }

    private fun previousEvent() {
        binding.ivPrevious.setPreventDoubleClickScaleView { fragment.previousEvent() }
    }
}
