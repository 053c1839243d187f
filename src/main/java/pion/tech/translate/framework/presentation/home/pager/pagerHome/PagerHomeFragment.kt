/*
 * Home pager page that turns taps on a function list into actions: the adapter's callback switches
 * on the tapped item's id, and init runs the page's setup calls when the view is created.
 * subscribeObserver is empty, so this page observes no state of its own.
 */
package pion.tech.translate.framework.presentation.home.pager.pagerHome

import android.view.View
import co.valretra.alllanguages.R
import co.valretra.alllanguages.databinding.FragmentPagerHomeBinding
import dagger.hilt.android.AndroidEntryPoint
import pion.tech.translate.framework.presentation.common.BaseFragment
import pion.tech.translate.framework.presentation.home.pager.pagerHome.adapter.FunctionAdapter
import pion.tech.translate.framework.presentation.common.HomeBottomSheetScreen
import pion.tech.translate.util.displayToast

@AndroidEntryPoint
class PagerHomeFragment :
    BaseFragment<FragmentPagerHomeBinding, PagerHomeViewModel>(FragmentPagerHomeBinding::inflate, PagerHomeViewModel::class.java) {

    /**
     * Ids 1, 2, 4 and 5 pass their action to showLoadedInternAndDoAction instead of running it
     * directly. Id 3 only shows a toast, and any other id is ignored.
     */
    val functionAdapter = FunctionAdapter {
        when (it.id) {
            1 -> showLoadedInternAndDoAction { safeNavInter(R.id.homeFragment, R.id.action_homeFragment_to_cameraFragment) }
            2 -> showLoadedInternAndDoAction { commonViewModel.navigateHomeScreen(HomeBottomSheetScreen.ConversationScreen) }
            3 -> displayToast(R.string.functionality_is_under_development)
            4 -> showLoadedInternAndDoAction { commonViewModel.navigateHomeScreen(HomeBottomSheetScreen.TranslateScreen) }
            5 -> showLoadedInternAndDoAction { safeNavInter(R.id.homeFragment, R.id.action_homeFragment_to_libraryFragment) }
        }
    }

    override fun init(view: View) {
        onSettingEvent()
        showAdsNative()
        premiumEvent()
        preloadAds()
        bindView()
    }

    override fun subscribeObserver(view: View) {

    }
}
