/*
 * Sets up the conversation tab's list, new-conversation button and ads, as extensions that read
 * the fragment's binding and adapter. The button shows a preloaded interstitial and navigates to
 * the detail screen through navOrBack. preloadAds uses the same two keys as that interstitial.
 * Banner kind comes from the remote ad config for "tabconversion".
 */
package pion.tech.translate.framework.presentation.home.pager.pagerConversation

import androidx.recyclerview.widget.LinearLayoutManager
import co.valretra.alllanguages.R
import pion.datlt.libads.utils.AdsConstant
import pion.datlt.libads.utils.adsuntils.loadAndShowBannerAdaptive
import pion.datlt.libads.utils.adsuntils.loadAndShowBannerCollapsible
import pion.datlt.libads.utils.adsuntils.safePreloadAds
import pion.datlt.libads.utils.adsuntils.showLoadedInter
import pion.tech.translate.util.setPreventDoubleClickScaleView

fun PagerConversationFragment.setUpAdapter() {
    binding.rvMain.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    binding.rvMain.adapter = adapter
    // The fragment is the listener, so item clicks and delete taps reach onChatRoomItemClick and
    // onDeleteConClick.
    adapter.setListener(this)
}

fun PagerConversationFragment.onNewConEvent() {
    binding.btnStartNewCon.setPreventDoubleClickScaleView {
        this.showLoadedInter(
            "tabconversion_start",
            "Am_tabconversation-start_Interstitial",
            0L,
            destinationToShowAds = R.id.homeFragment,
            isScreenType = true,
            isClickButton = true,
            navOrBack = {
                safeNavInter(R.id.homeFragment, R.id.action_homeFragment_to_detailConversationFragment)
            },
            onFailCheck = {}
        )
    }
}

fun PagerConversationFragment.preloadAds() {
    this.safePreloadAds("tabconversion_start", "Am_tabconversation-start_Interstitial")
}

fun PagerConversationFragment.showBannerAds() {
    // Elvis binds tighter than ==, so a missing config entry compares "" and shows no banner; the
    // two checks can never both pass.
    if (AdsConstant.listConfigAds["tabconversion"]?.type ?: "" == "banner_collapsible") {
        this.loadAndShowBannerCollapsible("tabconversion", "Am_tabconversation_collapsible", "top", true, "360:70", viewGroup = binding.adViewGroup, containers = binding.layoutAds)
    }
    if (AdsConstant.listConfigAds["tabconversion"]?.type ?: "" == "banner_adaptive") {
        this.loadAndShowBannerAdaptive("tabconversion", "Am_tabconversation_adaptive", "360:70", viewGroup = binding.adViewGroup, containers = binding.layoutAds)
    }
}
