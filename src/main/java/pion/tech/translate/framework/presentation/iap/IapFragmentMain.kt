/*
 * Premium screen: init wires back, the three plan choices, buy and terms. The chosen plan is kept
 * in currentSubscription on this fragment rather than in the view model.
 */
package pion.tech.translate.framework.presentation.iap

import android.view.View
import co.valretra.alllanguages.databinding.FragmentIapBinding
import dagger.hilt.android.AndroidEntryPoint
import pion.tech.pionbase.framework.presentation.iap.IapViewModel
import pion.tech.translate.framework.presentation.common.BaseFragment
import pion.tech.translate.framework.presentation.onboard.adapter.OnboardViewPagerAdapter

@AndroidEntryPoint
class IapFragment : BaseFragment<FragmentIapBinding, IapViewModel>(
    FragmentIapBinding::inflate,
    IapViewModel::class.java
) {
    // The plan that buy purchases; the screen opens on the monthly plan.
    var currentSubscription = OnboardViewPagerAdapter.SubscriptionType.MONTHLY

    override fun init(view: View) {
        backEvent()
        initView()
        weeklyEvent()
        monthlyEvent()
        yearlyEvent()
        buyIapEvent()
        termEvent()
    }

    /**
     * There is nothing to observe: IapViewModel holds no state, so the screen reacts only to its
     * own taps.
     */
    override fun subscribeObserver(view: View) {
    }
}
