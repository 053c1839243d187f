/*
 * Runs one subscription-page action chosen by an integer code, using the holder's binding,
 * fragment and plan StateFlow. Codes 0 and 1 open outside pages through ACTION_VIEW intents. Code
 * 2 navigates away, and any code not listed shows an interstitial and then navigates. Codes 3 to 5
 * store the chosen plan, 6 calls reset, and 7 starts billing for the current plan.
 */
package app.onboard.pages

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.ads.canLoad
import app.ads.util.InterstitialHelper
import app.billing.sync.BillingFlow
import app.onboard.navigation.reset
import app.ui.factory.StoreOwnerFactory
import pion.tech.translate.R

class PurchaseActionHandler(private val holder: SubscriptionPageHolder, private val type: Int): () -> Unit {
    override fun invoke() {

            when(type){


                0->{
                    try {
                        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://terms.example/in-app-purchase-terms-of-use/home"))
                        // canLoad becomes true before the launch and stays true if startActivity
                        // throws. Every exception here is caught and dropped.
                        canLoad=true
                        holder.binding.root.context.startActivity(browserIntent)
                    } catch (e: Exception) {
                    }
                }


                1->{
                    try {
                        val subscriptionIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?&package=com.example.app"))
                        holder.fragment.startActivity(subscriptionIntent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }

                2-> {holder.fragment.navigateOnResume(R.id.basic, R.id.tutorial, null)}


                3->{holder.viewModel.value = SubscriptionPlan.WEEKLY}


                4->{holder.viewModel.value = SubscriptionPlan.MONTHLY}


                5->{holder.viewModel.value = SubscriptionPlan.YEARLY}


                6->{holder.fragment.reset()}


                7->{
                    // This when has no else, so it covers every SubscriptionPlan value and id is
                    // always one of the three product ids. With no attached activity, nothing is
                    // launched.
                    val id = when (holder.viewModel.value) {
                        SubscriptionPlan.WEEKLY -> "iapweekly"
                        SubscriptionPlan.MONTHLY -> "iapmonthly"
                        SubscriptionPlan.YEARLY -> "iapyearly"
                    }
                    holder.fragment.activity?.let { BillingFlow.launchBillingFlow(it, id) }
                }


                else->{
                    InterstitialHelper.showInterstitialThenNavigate(holder.fragment,"chooserversion","chooserversion_interstitial1","chooserversion_interstitial2","chooserversion_interstitial3",7000L, R.id.basic, showLoadingDialog = false, StoreOwnerFactory(holder.fragment, 4))
                }

            }



    }
}
