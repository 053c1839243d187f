/*
 * Binds the third onboarding page, which shows a full-screen native ad and a swipe hint instead of
 * navigation buttons. bind writes the localized swipe text between angle brackets and requests
 * onboardfull1. Clicking that ad sets isClickAds and preloads onboardfull2 with retryCount 0.
 * showReloadNativeAds later shows onboardfull2 in the same containers, at most once and only after
 * that click.
 */
package pion.tech.translate.framework.presentation.onboardnew.viewpaper

import co.valretra.alllanguages.R
import co.valretra.alllanguages.databinding.PagerOnboard3Binding
import pion.datlt.libads.utils.adsuntils.safePreloadAds
import pion.datlt.libads.utils.adsuntils.showLoadedNativeFullScreen
import pion.tech.translate.framework.presentation.onboardnew.OnboardNewFragment
import pion.tech.translate.framework.presentation.onboardnew.adapter.ViewPagerOnboardNewAdapter

class OnboardNewViewHolder3(
    val binding: PagerOnboard3Binding,
    val fragment: OnboardNewFragment
) : ViewPagerOnboardNewAdapter.OnboardViewHolder(binding.root) {

    /**
     * Set only inside the onboardfull1 click callback.
     */
    private var isClickAds = false
    /**
     * Set on the first reload so the reload cannot repeat for this holder.
     */
    private var isReloadAds = false

    override fun bind() {
        // context is null when the fragment is not attached. In that case the text keeps its
        // previous value, while the ad request below still runs.
        fragment.context?.run {
            binding.txvSwipe.text = "< ${getString(R.string.swipe_to_continue)} >"
        }
        showNativeAds()
    }

    private fun showNativeAds() = with(fragment) {
        showLoadedNativeFullScreen(
            fragment = this,
            adsID = "onboardfull1",
            "Am_onboardfull1_native",
            countdownTime = 0,
            callback = {
                // Once this ad is clicked, preload the one shown by showReloadNativeAds
                isClickAds = true
                safePreloadAds(
                    fragment = this@OnboardNewViewHolder3.fragment,
                    tagName = "onboardfull2",
                    adUnitId = "Am_onboardfull2_native",
                    retryCount = 0
                )
            },
            adViewGroup = this@OnboardNewViewHolder3.binding.adViewGroup,
            layoutAdsBinding = this@OnboardNewViewHolder3.binding.layoutAds
        )
    }

    fun showReloadNativeAds() {
        // Both flags must allow it: there must have been a click and no earlier reload. Otherwise
        // the call does nothing.
        if (isClickAds && !isReloadAds) {
            isReloadAds = true
            with(fragment) {
                // countdownTime and callback are left out, so this request uses their default
                // values, and clicking onboardfull2 starts no further preload here.
                showLoadedNativeFullScreen(
                    fragment = this,
                    adsID = "onboardfull2",
                    "Am_onboardfull2_native",
                    adViewGroup = this@OnboardNewViewHolder3.binding.adViewGroup,
                    layoutAdsBinding = this@OnboardNewViewHolder3.binding.layoutAds
                )
            }
        }
    }
}
