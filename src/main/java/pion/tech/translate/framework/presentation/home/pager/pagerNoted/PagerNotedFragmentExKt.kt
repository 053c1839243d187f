/*
 * Extension functions that hold the noted tab's behaviour. Each of the three buttons goes through
 * showLoadedInternAndDoAction, which navigates from the home fragment to its target screen only
 * when the ad's dismiss callback runs. preloadAds prepares that same interstitial with the same
 * screen tag and key, so the two calls must keep those strings in step. showAds loads at most one
 * of three formats (a native ad, a collapsible banner or an adaptive banner), chosen by the config
 * type stored under the tabnoted key. Whichever format is chosen goes into the same ad container.
 */
package pion.tech.translate.framework.presentation.home.pager.pagerNoted

import co.valretra.alllanguages.R
import pion.datlt.libads.utils.adsuntils.loadAndShowBannerAdaptive
import pion.datlt.libads.utils.adsuntils.loadAndShowBannerCollapsible
import pion.datlt.libads.utils.adsuntils.loadAndShowNative
import pion.datlt.libads.utils.adsuntils.safePreloadAds
import pion.datlt.libads.utils.adsuntils.showLoadedInter
import pion.datlt.libads.utils.AdsConstant
import pion.tech.translate.util.setPreventDoubleClickScaleView

fun PagerNotedFragment.translateEvent() {
    binding.btnTranslate.setPreventDoubleClickScaleView {
        showLoadedInternAndDoAction {
            safeNav(id = R.id.homeFragment, directionId = R.id.action_homeFragment_to_historyTranslateFragment)
        }
    }
}

// Shows the preloaded interstitial, then runs the action once the ad is done.
fun PagerNotedFragment.showLoadedInternAndDoAction(action: () -> Unit) {
    // navOrBackId is the home fragment id, which is also the id that every safeNav call here uses
    // as its current destination.
    showLoadedInter(
        screenTag = "tabnoted-choosefunction",
        keyInter = "Am_tabnote-choosefunction_interstitial",
        isShowLoadingView = true,
        navOrBackId = R.id.homeFragment,
        isScreenType = true,
        isByPassDelay = false,
        onDismiss = {
            action()
        },
        onFailed = {}
    )
}

fun PagerNotedFragment.preloadAds() {
    safePreloadAds(
        "tabnoted-choosefunction",
        "Am_tabnote-choosefunction_interstitial"
    )
}

fun PagerNotedFragment.showAds() {
    val adsNative = AdsConstant.listConfigAds["tabnoted"]
    // A missing config entry or a null type becomes an empty string, which matches none of the
    // three branches, so no ad loads. For example, a type of banner_adaptive skips the first two
    // checks and loads only the adaptive banner.
    val typeNative = adsNative?.type ?: ""
    if (typeNative == "native") {
        loadAndShowNative(
            screenTag = "tabnoted",
            keyAds = "Am_tabnote_native",
            viewGroup = binding.adViewGroup,
            layoutAd = binding.layoutAds
        )
    }

    val adsBannerCollapsible = AdsConstant.listConfigAds["tabnoted"]
    val typeCollapsible = adsBannerCollapsible?.type ?: ""
    if (typeCollapsible == "banner_collapsible") {
        loadAndShowBannerCollapsible(
            screenTag = "tabnoted",
            keyAds = "Am_tabnote_collapsible",
            typeBannerCollapsible = "bottom",
            showBorderTop = true,
            aspectRatio = "360:70",
            viewGroup = binding.adViewGroup,
            layoutAd = binding.layoutAds
        )
    }

    val adsBannerAdaptive = AdsConstant.listConfigAds["tabnoted"]
    val typeAdaptive = adsBannerAdaptive?.type ?: ""
    if (typeAdaptive == "banner_adaptive") {
        loadAndShowBannerAdaptive(
            screenTag = "tabnoted",
            keyAds = "Am_tabnote_adaptive",
            aspectRatio = "360:70",
            viewGroup = binding.adViewGroup,
            layoutAd = binding.layoutAds
        )
    }
}

fun PagerNotedFragment.photoEvent() {
    binding.btnPhoto.setPreventDoubleClickScaleView {
        showLoadedInternAndDoAction {
           safeNav(id = R.id.homeFragment, directionId = R.id.action_homeFragment_to_libraryFragment)
        }
    }
}

fun PagerNotedFragment.conversationEvent() {
    binding.btnCon.setPreventDoubleClickScaleView {
        showLoadedInternAndDoAction {
           safeNav(id = R.id.homeFragment, directionId = R.id.action_homeFragment_to_zenvoTecFragment)
        }
    }
}
