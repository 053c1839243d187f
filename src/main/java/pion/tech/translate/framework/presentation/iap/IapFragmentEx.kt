/*
 * Extension functions that run the subscription purchase screen: back navigation, store prices,
 * plan selection and the purchase launch. The fragment's currentSubscription field is the shared
 * state. initView copies it into the binding, each plan button overwrites it and refreshes the
 * binding and the detail text, and the buy button maps it to a product id. Every function reads
 * binding, so each must run while the fragment's view binding exists.
 */
package pion.tech.translate.framework.presentation.iap

import android.content.Intent
import android.net.Uri
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import co.valretra.alllanguages.R
import com.example.libiap.IAPConnector
import pion.datlt.libads.AdsController
import pion.tech.translate.framework.presentation.onboard.adapter.OnboardViewPagerAdapter
import pion.tech.translate.util.setPreventDoubleClick
import pion.tech.translate.util.setPreventDoubleClickScaleView

fun IapFragment.backEvent() {
    // Registering with the fragment as lifecycle owner ties the callback to its lifecycle. Passing
    // true enables it at once, so system back takes the same navigateUp path as the on-screen
    // button.
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        onBackPressed()
    }
    binding.btnBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}

fun IapFragment.onBackPressed() {
    findNavController().navigateUp()
}

fun IapFragment.initView() {
    context?.let {
        // The detail sentence is the base string, a space, then the lowercased plan name, for
        // example base plus monthly_ in lowercase.
        binding.txvDetailIap.text =
            "${it.getString(R.string.when_you_choose_this_subscription_the_application_will_automatically_charge)} ${
                (it.getString(
                    R.string.monthly_
                )).lowercase()
            }"
    }
    // An unknown or not yet loaded product gives an empty string rather than null, so that price
    // stays blank.
    binding.weeklyPrice = IAPConnector.getProductById("iapweekly")?.formattedPrice ?: ""
    binding.monthlyPrice = IAPConnector.getProductById("iapmonthly")?.formattedPrice ?: ""
    binding.yearlyPrice = IAPConnector.getProductById("iapyearly")?.formattedPrice ?: ""
    binding.currentSubsType = currentSubscription
}

fun IapFragment.weeklyEvent() {
    binding.btnWeekly.setPreventDoubleClickScaleView {
        currentSubscription = OnboardViewPagerAdapter.SubscriptionType.WEEKLY
        // The field and the binding variable are updated together, so the highlighted plan and
        // what buyIapEvent purchases stay in step.
        binding.currentSubsType = currentSubscription
        context?.let {
            binding.txvDetailIap.text =
                "${it.getString(R.string.when_you_choose_this_subscription_the_application_will_automatically_charge)} ${
                    (it.getString(
                        R.string.weekly_
                    )).lowercase()
                }"
        }
    }
}

fun IapFragment.monthlyEvent() {
    binding.btnMonthly.setPreventDoubleClickScaleView {
        currentSubscription = OnboardViewPagerAdapter.SubscriptionType.MONTHLY
        binding.currentSubsType = currentSubscription
        context?.let {
            binding.txvDetailIap.text =
                "${it.getString(R.string.when_you_choose_this_subscription_the_application_will_automatically_charge)} ${
                    (it.getString(
                        R.string.monthly_
                    )).lowercase()
                }"
        }
    }
}

fun IapFragment.yearlyEvent() {
    binding.btnYearly.setPreventDoubleClickScaleView {
        currentSubscription = OnboardViewPagerAdapter.SubscriptionType.YEARLY
        binding.currentSubsType = currentSubscription
        context?.let {
            binding.txvDetailIap.text =
                "${it.getString(R.string.when_you_choose_this_subscription_the_application_will_automatically_charge)} ${
                    (it.getString(
                        R.string.yearly_
                    )).lowercase()
                }"
        }
    }
}

fun IapFragment.buyIapEvent() {
    binding.btnBuyIap.setPreventDoubleClickScaleView {
        // Any value other than WEEKLY or MONTHLY falls through to the yearly product id.
        val productId = when (currentSubscription) {
            OnboardViewPagerAdapter.SubscriptionType.WEEKLY -> "iapweekly"
            OnboardViewPagerAdapter.SubscriptionType.MONTHLY -> "iapmonthly"
            else -> "iapyearly"
        }
        // When the fragment is detached, activity is null and no purchase starts.
        activity?.let { IAPConnector.buyIap(it, productId) }
    }
}

fun IapFragment.termEvent() {
    binding.btnTermOfUse.setPreventDoubleClick {
        // Any exception is swallowed, for example when no app handles the view intent, so the tap
        // then does nothing.
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://sites.google.com/view/in-app-purchase-terms-of-use/home")
            )
            // The ad block is set before startActivity, so it stays set even if the launch then
            // throws.
            AdsController.setBlockOpenAds(true)
            context?.startActivity(intent)
        } catch (_: Exception) {
        }
    }
}
