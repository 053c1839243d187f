/*
 * Binds the subscription page. It fills four feature labels and three plan prices, then hands each
 * tappable view to m_2.x with a PurchaseActionHandler code. Plan taps (codes 3 to 5) write
 * viewModel and the subscribe tap (code 7) reads it. While the view is started, viewModel is
 * collected into TranslationFlowCollector code 9.
 */
package app.onboard.pages

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.billing.sync.BillingFlow
import app.onboard.base.BaseHolder
import app.onboard.flow.TranslationFlowCollector
import app.ui.DetailBinding
import com.facebook.appevents.m_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pion.tech.translate.R
import pion.tech.translate.framework.presentation.onboard.OnboardNewFragment

class SubscriptionPageHolder(
    val binding: DetailBinding,
    val fragment: OnboardNewFragment
) : BaseHolder(binding.root) {
    /**
     * Starts at YEARLY, so subscribing without picking a plan launches billing for iapyearly.
     */
    val viewModel: MutableStateFlow<SubscriptionPlan> = MutableStateFlow(SubscriptionPlan.YEARLY)

    override fun bind() {
        binding.rowTwo.label.text = fragment.getString(R.string.permanent_remove_ads)
        binding.rowOne.label.text = fragment.getString(R.string.instant_translator)
        binding.rowFour.label.text = fragment.getString(R.string.translate_any_screen)
        binding.rowThree.label.text = fragment.getString(R.string.conversation_mode)
        m_2.x(binding.btnNext, PurchaseActionHandler(this, 8))


        // When a product is not found, the chain yields null and orEmpty sets empty text instead
        // of failing.
        binding.tvPriceWeekly.text = BillingFlow.findProductModel("iapweekly")?.formattedPrice.orEmpty()
        binding.tvPriceMonthly.text = BillingFlow.findProductModel("iapmonthly")?.formattedPrice.orEmpty()
        binding.tvPriceYearly.text = BillingFlow.findProductModel("iapyearly")?.formattedPrice.orEmpty()

        m_2.x(binding.ivBack, PurchaseActionHandler(this, 6))
        m_2.x(binding.tvTerm, PurchaseActionHandler(this, 0))
        m_2.x(binding.tvRestore, PurchaseActionHandler(this, 1))
        m_2.x(binding.llWeekly, PurchaseActionHandler(this, 3))
        m_2.x(binding.llMonthly, PurchaseActionHandler(this, 4))
        m_2.x(binding.llYearly, PurchaseActionHandler(this, 5))
        m_2.x(binding.tvSubscribe, PurchaseActionHandler(this, 7))
        m_2.x(binding.tvUseThisVersion, PurchaseActionHandler(this, 2))

        val viewLifecycleOwner = fragment.viewLifecycleOwner
        // repeatOnLifecycle starts collecting each time the view lifecycle reaches STARTED and
        // cancels when it falls below. Because a StateFlow replays its current value, the
        // collector gets the current plan again on every restart.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel
                    .collect(TranslationFlowCollector(this@SubscriptionPageHolder,9))
            }
        }
    }
}
