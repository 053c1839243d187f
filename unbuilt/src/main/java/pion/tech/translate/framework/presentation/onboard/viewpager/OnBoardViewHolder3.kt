/*
 * Third onboarding page: bind wires the OK button to nextEvent and the permission text to
 * onPermissionEvent, then shows a loaded native ad in the page container. A click on that ad only
 * sets isClickAds, and nothing is preloaded here, unlike the second page. showReloadNativeAds
 * later shows a second ad, in full-screen style, in the same container, at most once per holder.
 */
package pion.tech.translate.framework.presentation.onboard.viewpager

import android.content.Context
import co.valretra.alllanguages.databinding.PagerOnboardViewholder3Binding
import pion.datlt.libads.utils.adsuntils.showLoadedNative
import pion.datlt.libads.utils.adsuntils.showLoadedNativeFullScreen
import pion.tech.translate.framework.presentation.onboard.OnboardFragment
import pion.tech.translate.framework.presentation.onboard.adapter.OnboardViewPagerAdapter
import pion.tech.translate.framework.presentation.onboard.nextEvent
import pion.tech.translate.framework.presentation.onboard.onPermissionEvent
import pion.tech.translate.util.setPreventDoubleClickScaleView

class OnBoardViewHolder3(
    val binding: PagerOnboardViewholder3Binding,
    val context: Context,
    val fragment: OnboardFragment
) : OnboardViewPagerAdapter.OnBoardViewHolder(binding.root) {

    override fun bind() {
        nextEvent()
        givePermissionEvent()
        showNativeAds()
    }

    /**
     * Set by the first ad's click callback; read only by showReloadNativeAds.
     */
    private var isClickAds = false
    private var isReloadAds = false

    private fun nextEvent() {
        binding.btnOk.setPreventDoubleClickScaleView {
            nextEvent(fragment)
        }
    }

    private fun givePermissionEvent() {
        binding.tvViewPermission.setPreventDoubleClickScaleView {
            onPermissionEvent(fragment)
        }
    }

    private fun showNativeAds() {
        // The first ad uses the plain native call, while the replacement in showReloadNativeAds
        // uses the full-screen variant.
        fragment.showLoadedNative(
            key = "onboard1-1",
            adUnitId = "Am_onboard1-1_native",
            layoutTypeCollapsible = 0,
            adContainerView = binding.adViewGroup,
            facebookLayoutNativeLargeAd = binding.layoutAds,
            onAdClickedToReload = {
                isClickAds = true
            }
        )
    }

    // Shows the second ad once, after the first one was clicked
    fun showReloadNativeAds() {
        // The swap needs an earlier click and no earlier swap; once isReloadAds is true, later
        // calls do nothing even after new clicks.
        if (isClickAds && !isReloadAds) {
            isReloadAds = true
            fragment.showLoadedNativeFullScreen(
                key = "onboard1-2",
                adUnitId = "Am_onboard1-2_native",
                layoutTypeCollapsible = 0,
                adContainerView = binding.adViewGroup,
                facebookLayoutNativeLargeAd = binding.layoutAds
            )
        }
    }
}
