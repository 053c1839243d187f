/*
 * Shows a banner in a fragment's layout only when checkConditionShowAds passes for the fragment's
 * context and the config name. One function shows an ad that was already loaded, through
 * AdsController.instance.showLoadedAds. The other loads and shows in one step, through
 * loadAndShow. Before the call, each can set a ConstraintLayout dimension ratio on the outer
 * container. Each passes the fragment's lifecycle and sets the shared AdsController.blockOpenAds
 * flag on click. When the check fails, each hides both layouts.
 */
package pion.datlt.libads.utils.adsuntils

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import pion.datlt.libads.AdsController
import pion.datlt.libads.callback.AdCallback

fun Fragment.showLoadedBannerAdaptive(
    spaceNameConfig: String,
    spaceName: String,
    includeHasBeenOpened: Boolean = false,
    ratioView: String? = null,
    isResetRatio: Boolean = true,
    layoutToAttachAds: ViewGroup,
    layoutContainAds: ViewGroup? = null
) {
    // Everything depends on this one check: if it fails, the ratio is not applied, no ad call is
    // made, and only the hiding branch runs.
    if (checkConditionShowAds(context, spaceNameConfig)) {
        if (isResetRatio && ratioView != null) {
            // The container must sit in a ConstraintLayout, since other LayoutParams types make
            // this cast throw. A null container gives a null param, so the ratio step does
            // nothing.
            val param = layoutContainAds?.layoutParams as ConstraintLayout.LayoutParams?
            param?.dimensionRatio = ratioView
            // The params must be assigned back for the view to lay out again with the new ratio,
            // such as "16:9".
            layoutContainAds?.layoutParams = param
        }

        AdsController.instance.showLoadedAds(spaceName = spaceName,
            includeHasBeenOpened = includeHasBeenOpened,
            lifecycle = lifecycle,
            layoutToAttachAds = layoutToAttachAds,
            adsCallback = object : AdCallback {
                override fun onAdClick() {
                    // This sets the shared controller flag, and nothing in these functions clears
                    // it again.
                    AdsController.blockOpenAds = true
                }

                override fun onAdClose() {}

                override fun onAdFailToLoad(messageError: String?) {}

                override fun onAdShow() {}
            })
    } else {
        // Both views are hidden so that no empty banner area is left on screen.
        layoutToAttachAds.isVisible = false
        layoutContainAds?.isVisible = false
    }
}

fun Fragment.loadAndShowBannerAdaptive(
    spaceNameConfig: String,
    spaceName: String,
    ratioView: String? = null,
    isResetRatio: Boolean = true,
    layoutToAttachAds: ViewGroup,
    layoutContainAds: ViewGroup? = null
) {
    // The same gate and ratio handling as above, but here the ad is requested and shown in one
    // call, without the includeHasBeenOpened option.
    if (checkConditionShowAds(context, spaceNameConfig)) {
        if (isResetRatio && ratioView != null) {
            val param = layoutContainAds?.layoutParams as ConstraintLayout.LayoutParams?
            param?.dimensionRatio = ratioView
            layoutContainAds?.layoutParams = param
        }

        AdsController.instance.loadAndShow(
            spaceName = spaceName,
            lifecycle = lifecycle,
            layoutToAttachAds = layoutToAttachAds,
            adsCallback = object : AdCallback {
                override fun onAdClick() {
                    AdsController.blockOpenAds = true
                }

                override fun onAdClose() {}

                override fun onAdFailToLoad(messageError: String?) {}

                override fun onAdShow() {}
            })
    } else {
        layoutToAttachAds.isVisible = false
        layoutContainAds?.isVisible = false
    }
}
