/*
 * Runs the purchase screen. It labels the plan rows, shows store prices from BillingFlow's client,
 * and tracks the chosen plan in planState. Clicks on the weekly, monthly and yearly rows write
 * planState. observeData collects planState while the view is at least STARTED and redraws the
 * highlight, the selected state and the button text. The subscribe button branches on the current
 * planState value.
 */
package pion.tech.translate.framework.presentation.iap

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import backpress.addBackPressedCallback
import app.ui2.BaseFragment
import app.billing.sync.BillingFlow
import dagger.hilt.android.AndroidEntryPoint
import app.ui.DetailBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pion.tech.translate.R
import plan.PlanType
import util.setOnClick
import util.setOnClickWithFeedback
import viewmodel.IapViewModel

@AndroidEntryPoint
class IapFragment : BaseFragment<DetailBinding, IapViewModel>(DetailBinding::inflate, IapViewModel::class.java) {
    /**
     * Starts at YEARLY. Because a StateFlow gives its current value to each new collector, the
     * yearly row is highlighted as soon as observeData starts collecting.
     */
    private val planState = MutableStateFlow<PlanType>(PlanType.YEARLY)

    override fun setupViews(view: View) {
        binding.apply {
            rowTwo.label.text = getString(R.string.mk_purchase_plan_yearly)
            rowOne.label.text = getString(R.string.mk_purchase_plan_monthly)
            rowFour.label.text = getString(R.string.mk_purchase_plan_week)
            rowThree.label.text = getString(R.string.mk_remove_ad)
        }

        binding.apply {
            btnNext.isGone = true
            // Each price is looked up by product id. If the client has no model for that id, the
            // text is empty.
            valueSix.text =
                BillingFlow.client.findProductModel("iapweekly")?.formattedPrice.orEmpty()
            valueOne.text =
                BillingFlow.client.findProductModel("iapmonthly")?.formattedPrice.orEmpty()
            valueEight.text =
                BillingFlow.client.findProductModel("iapyearly")?.formattedPrice.orEmpty()
        }

        activity?.onBackPressedDispatcher?.addBackPressedCallback(this@IapFragment) {
        }

        binding.ivBack.setOnClickWithFeedback {
        }

        binding.tvTerm.setOnClick {

        }

        binding.tvRestore.setOnClick {
        }


        // Only the flow value changes here. The visual update happens in the collector inside
        // observeData.
        binding.llWeekly.setOnClick {
            planState.value = PlanType.WEEKLY
        }

        binding.llMonthly.setOnClick {
            planState.value = PlanType.MONTHLY
        }

        binding.llYearly.setOnClick {
            planState.value = PlanType.YEARLY
        }

        binding.tvSubscribe.setOnClick {
            // Reads the plan from the flow at click time, so the branch always matches the last
            // row the user tapped.
            when (planState.value) {
                PlanType.YEARLY -> {

                }

                PlanType.MONTHLY -> {

                }

                PlanType.WEEKLY -> {

                }
            }
        }

        binding.tvUseThisVersion.setOnClick {
        }
    }

    override fun observeData(view: View) {
        // Collection is tied to the view lifecycle, not the fragment lifecycle. repeatOnLifecycle
        // cancels the collection below STARTED and restarts it on return, so binding is touched
        // only while the view exists.
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                planState.collect { state ->
                    binding.apply {
                        // Only the selected row gets the selected drawable and the others are
                        // cleared to null. When context is null, the month row also gets null.
                        viewPurchaseMonth.background =
                            context?.let { if (state == PlanType.MONTHLY) ContextCompat.getDrawable(it, R.drawable.bg_plan_type_selected) else null }
                        viewPurchaseYear.background =
                            if (state == PlanType.YEARLY) context?.let { ContextCompat.getDrawable(it, R.drawable.bg_plan_type_selected) } else null
                        viewPurchaseWeek.background =
                            if (state == PlanType.WEEKLY) context?.let { ContextCompat.getDrawable(it, R.drawable.bg_plan_type_selected) } else null
                        viewSelectYear.isSelected = state == PlanType.YEARLY
                        viewSelectMonth.isSelected = state == PlanType.MONTHLY
                        viewSelectWeek.isSelected = state == PlanType.WEEKLY
                        // getString takes the resource chosen by the when. If the fragment is
                        // detached, the text becomes null.
                        tvValueNameButton.text = context?.getString(
                            when (state) {
                                PlanType.YEARLY -> R.string.mk_purchase_text_button
                                PlanType.MONTHLY -> R.string.mk_purchase_text_button
                                PlanType.WEEKLY -> R.string.mk_purchase_text_button
                            }
                        )
                    }
                }
            }


        }
    }
}
