/*
 * Binds the fourth onboarding page the same way as the second. The next and previous buttons
 * forward to the fragment's nextEvent and previousEvent, and the page shows the native ad tagged
 * onboard3 with unit Am_onboard3_native. No click callback is passed, so this page preloads and
 * reloads nothing.
 */
package pion.tech.translate.framework.presentation.onboardnew.viewpaper

import co.valretra.alllanguages.databinding.PagerOnboard4Binding
import pion.datlt.libads.utils.adsuntils.showLoadedNative
import pion.tech.translate.framework.presentation.onboardnew.OnboardNewFragment
import pion.tech.translate.framework.presentation.onboardnew.adapter.ViewPagerOnboardNewAdapter
import pion.tech.translate.framework.presentation.onboardnew.nextEvent
import pion.tech.translate.framework.presentation.onboardnew.previousEvent
import pion.tech.translate.util.setPreventDoubleClickScaleView

class OnboardNewViewHolder4(
    val binding: PagerOnboard4Binding,
    val fragment: OnboardNewFragment
) : ViewPagerOnboardNewAdapter.OnboardViewHolder(binding.root) {

    var isClickAds = false

    var isShowReloadAds = false

    /**
     * The class is numbered 4 but requests the onboard3 ad. Each bind sets the listeners again and
     * asks for the ad again.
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
                adsID = "onboard3",
                "Am_onboard3_native",
                adViewGroup = this@OnboardNewViewHolder4.binding.adViewGroup,
                layoutAdsBinding = this@OnboardNewViewHolder4.binding.layoutAds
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
