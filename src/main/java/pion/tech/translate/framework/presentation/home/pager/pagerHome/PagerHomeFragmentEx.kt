/*
 * Extension functions for PagerHomeFragment that fill its RecyclerView with translator functions
 * and wire the native ad, the settings and premium buttons, and the "nav-choosefunction"
 * interstitial. bindView reads a saved order string from PrefUtil and resolves it against
 * viewModel.listFunction before handing the list to functionAdapter. preloadAds and
 * showLoadedInternAndDoAction use the same two ad keys, so preloading first lets the later show
 * find a loaded ad.
 */
package pion.tech.translate.framework.presentation.home.pager.pagerHome

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valretra.alllanguages.R
import pion.datlt.libads.utils.adsuntils.loadAndShowNative
import pion.datlt.libads.utils.adsuntils.safePreloadAds
import pion.datlt.libads.utils.adsuntils.showLoadedInter
import pion.tech.translate.util.PrefUtil
import pion.tech.translate.util.setPreventDoubleClickScaleView

fun PagerHomeFragment.initView() {

}

fun PagerHomeFragment.bindView() {
    // Each digit of the saved order is a 1-based index into the function list
    val orderString = PrefUtil.orderFunction
    // For example, a saved "531" yields the items at indexes 4, 2 and 0 in that order, and a
    // repeated digit repeats its item.
    val list = if (orderString != null) {
        orderString.map { viewModel.listFunction[it.toString().toInt() - 1] }
    } else {
        // With no saved order, all five functions appear in their declared order.
        viewModel.listFunction.toMutableList()
    }

    // The adapter and a vertical LinearLayoutManager are attached before setData, so the list is
    // shown as soon as it arrives.
    binding.rcv.apply {
        adapter = functionAdapter
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    functionAdapter.setData(list)
}

fun PagerHomeFragment.showAdsNative() {
    // The native ad is placed in adViewGroup, and binding.layoutAds is passed as its layout.
    binding.adViewGroup.apply {
        loadAndShowNative(
            "tabHome",
            "Am_tabHome_native3",
            viewGroup = this,
            layoutAds = binding.layoutAds
        )
    }
}

fun PagerHomeFragment.onSettingEvent() {
    binding.ivMenu.setOnClickListener {
        safeNav(
            R.id.homeFragment,
            R.id.action_homeFragment_to_settingFragment
        )
    }
}

fun PagerHomeFragment.onCameraEvent() {

}

fun PagerHomeFragment.onPhotoEvent() {

}

fun PagerHomeFragment.onTranslateEvent() {

}

fun PagerHomeFragment.onTranslateItemEvent() {

}

fun PagerHomeFragment.onConversationEvent() {

}

fun PagerHomeFragment.onContentConversationEvent() {

}

fun PagerHomeFragment.premiumEvent() {
    // Unlike ivMenu, this button uses the double-click-preventing scale listener.
    binding.ivPremium.setPreventDoubleClickScaleView {
        safeNav(
            R.id.homeFragment,
            R.id.action_homeFragment_to_iapFragment
        )
    }
}

fun PagerHomeFragment.preloadAds() {
    safePreloadAds(
        "nav-choosefunction",
        "Am_Nav-choosefunction_Interstitial"
    )
}

fun PagerHomeFragment.showLoadedInternAndDoAction(action: () -> Unit
) {
    // The caller's action runs only from onCloseAds, after the interstitial is closed, and a
    // loading view is shown first.
    showLoadedInter(
        "nav-choosefunction",
        "Am_Nav-choosefunction_Interstitial",
        isShowLoadingView = true,
        navOrBackId = R.id.homeFragment,
        isScreenType = true,
        isPreloadAfterShow = false,
        onCloseAds = {
            action.invoke()
        },
        onFailed = {

        }
    )
}
