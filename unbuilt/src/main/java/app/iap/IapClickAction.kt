/*
 * Runs one purchase-screen action on an IapFragment each time it is invoked, chosen by the integer
 * code given at construction. Codes 3 to 5 store a plan in planState, and code 1 later reads that
 * plan to pick the product id for the billing flow. Other codes open outside pages through
 * intents.
 */
package app.iap

import ads.loader.AdsLoader
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.billing.sync.BillingFlow
import app.onboard.pages.SubscriptionPlan
import com.bumptech.glide.d_2
import pion.tech.translate.databinding.PagerOnboard5Binding
import pion.tech.translate.framework.presentation.iap.IapFragment

class IapClickAction(
  private val fragment: IapFragment,
  private val action: Int,
) : Function0<Unit> {
  override fun invoke() {
    // Codes 0 and 6 run the same call, and any code outside 0 to 6 falls to the last branch.
    when (action) {
      0 -> {
        with(fragment) {
          d_2.N(this).p()
        }
      }

      1 -> {
        with(fragment) {
          val product =
            when ((planState.value as SubscriptionPlan).ordinal) {
              0 -> "iapweekly"
              1 -> "iapmonthly"
              else -> "iapyearly"
            }
          // No billing flow starts while the fragment has no activity.
          activity?.also {
            BillingFlow.launchBillingFlow(
              it,
              product,
            )
          }
        }
      }

      2 -> {
        with(fragment) {
          // Any exception from building or starting the intent is swallowed without a trace.
          try {
            val intent = Intent(
              Intent.ACTION_VIEW,
              Uri.parse("https://terms.example/in-app-purchase-terms-of-use"),
            )
            AdsLoader.canLoad = true
            (binding as PagerOnboard5Binding).rootLayout.context.startActivity(intent)
          } catch (e: Exception) {
          }
        }
      }

      3 -> {
        with(fragment) {
          planState.updateState(null, SubscriptionPlan.WEEKLY)
        }
      }

      4 -> {
        with(fragment) {
          planState.updateState(null, SubscriptionPlan.MONTHLY)
        }
      }

      5 -> {
        with(fragment) {
          planState.updateState(null, SubscriptionPlan.YEARLY)
        }
      }

      6 -> {
        with(fragment) {
          d_2.N(this).p()
        }
      }

      else -> try {
        with(fragment) {
          // Only ActivityNotFoundException is caught here, unlike the terms link above.
          startActivity(
            Intent(
              Intent.ACTION_VIEW,
              Uri.parse("https://play.google.com/store/account/subscriptions?&package=com.example.app"),
            ),
          )
        }
      } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
      }
    }
  }
}
