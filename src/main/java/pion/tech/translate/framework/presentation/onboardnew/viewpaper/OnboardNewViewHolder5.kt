/*
 * Drives one onboarding pager page that offers an ad-supported version or a paid no-ads
 * subscription. bind wires every click listener and resets the page. Between clicks, the fields
 * isNoAd and currentSubscription hold the user's choice and are mirrored into the data-binding
 * variables so the layout can react. The Normal/Pro toggles and the weekly/monthly/yearly buttons
 * only change this state. The buy button reads both to either start an in-app purchase through
 * IAPConnector or fall back to fragment.selectVersion(false), while navigation and the terms link
 * hand off to the fragment and an external browser.
 */
package pion.tech.translate.framework.presentation.onboardnew.viewpaper

import android.content.Intent
import android.net.Uri
import co.valretra.alllanguages.R
import co.valretra.alllanguages.databinding.PagerOnboard5Binding
import com.example.libiap.IAPConnector
import pion.datlt.libads.AdsController
import pion.tech.translate.framework.presentation.onboardnew.OnboardNewFragment
import pion.tech.translate.framework.presentation.onboardnew.adapter.ViewPagerOnboardNewAdapter.OnboardViewHolder
import pion.tech.translate.framework.presentation.onboardnew.adapter.ViewPagerOnboardNewAdapter.SubscriptionType
import pion.tech.translate.framework.presentation.onboardnew.nextEvent
import pion.tech.translate.framework.presentation.onboardnew.previousEvent
import pion.tech.translate.framework.presentation.onboardnew.selectVersion
import pion.tech.translate.util.gone
import pion.tech.translate.util.setPreventDoubleClick
import pion.tech.translate.util.setPreventDoubleClickScaleView
import pion.tech.translate.util.show

/**
 * Holds the page binding plus the hosting fragment, which supplies the context, the activity and
 * the navigation callbacks.
 */
class OnboardNewViewHolder5(
    val binding: PagerOnboard5Binding,
    val fragment: OnboardNewFragment
) : OnboardViewHolder(binding.root) {

    var isLoadAds = false

    /**
     * Defaults to MONTHLY, which matches the monthly wording that initView puts into the detail
     * text.
     */
    var currentSubscription = SubscriptionType.MONTHLY
    /**
     * Starts true, but initView sets it to false on every bind, so a rebound page always comes
     * back in the ad-supported state.
     */
    var isNoAd = true

    /**
     * initView runs first so the state and visible panels are reset before any listener can fire.
     */
    override fun bind() {
        initView()
        marqueeText()

        normalEvent()
        proEvent()

        weeklyEvent()
        monthlyEvent()
        yearlyEvent()

        onUseAdsVersion()
        buyIapEvent()
        termEvent()

        nextEvent()
        previousEvent()
    }

    private fun nextEvent() {
        binding.apply {
            ivNext.setPreventDoubleClickScaleView {
                fragment.nextEvent()
            }
        }
    }

    private fun previousEvent() {
        binding.apply {
            ivPrevious.setPreventDoubleClickScaleView {
                fragment.previousEvent()
            }
        }
    }

    /**
     * A product that getProductById cannot find shows an empty price string instead of null. The
     * detail text joins the charge notice with the lowercased plan name, the same way the three
     * plan handlers build it.
     */
    fun initView() {
        fragment.context?.let {
            binding.txvDetailIap.text = "${it.getString(R.string.when_you_choose_this_subscription_the_application_will_automatically_charge)} ${
                it.getString(
                    R.string.monthly_
                ).lowercase()
            }"
        }
        binding.weeklyPrice = IAPConnector.getProductById("iapweekly")?.formattedPrice ?: ""
        binding.monthlyPrice = IAPConnector.getProductById("iapmonthly")?.formattedPrice ?: ""
        binding.yearlyPrice = IAPConnector.getProductById("iapyearly")?.formattedPrice ?: ""
        binding.currentSubsType = currentSubscription

        isNoAd = false
        binding.isNoAdsVersion = false

        binding.viewIncludeAds.show()
        binding.viewNoAds.gone()
    }

    /**
     * A TextView with marquee ellipsizing scrolls only while selected or focused, so setting
     * isSelected starts the scroll on the three plan labels.
     */
    private fun marqueeText(){
        binding.txvWeekly.isSelected = true
        binding.txvMonthly.isSelected = true
        binding.txvYearly.isSelected = true
    }
    /**
     * isNoAd, isNoAdsVersion and the panel visibility are changed together, because buyIapEvent
     * reads isNoAd to choose between buying and the free path.
     */
    fun normalEvent() {
        binding.apply {
            btnNormal.setPreventDoubleClickScaleView {
                isNoAd = false
                binding.isNoAdsVersion = isNoAd

                viewIncludeAds.show()
                viewNoAds.gone()
            }
        }
    }

    /**
     * Mirror of normalEvent: switches to the no-ads state and swaps which panel is visible.
     */
    fun proEvent() {
        binding.apply {
            btnPro.setPreventDoubleClickScaleView {
                isNoAd = true
                binding.isNoAdsVersion = isNoAd

                viewIncludeAds.gone()
                viewNoAds.show()
            }
        }
    }

    /**
     * Each plan handler updates the field, the binding variable and the detail text together, so
     * the highlighted plan, the wording and the product bought stay in step.
     */
    fun weeklyEvent() {
        binding.apply {
            btnWeekly.setPreventDoubleClickScaleView {
                currentSubscription = SubscriptionType.WEEKLY
                binding.currentSubsType = currentSubscription

                fragment.context?.let {
                    binding.txvDetailIap.text = "${it.getString(R.string.when_you_choose_this_subscription_the_application_will_automatically_charge)} ${
                        it.getString(
                            R.string.weekly_
                        ).lowercase()
                    }"
                }
            }
        }
    }

    fun monthlyEvent() {
        binding.apply {
            btnMonthly.setPreventDoubleClickScaleView {
                currentSubscription = SubscriptionType.MONTHLY
                binding.currentSubsType = currentSubscription

                fragment.context?.let {
                    binding.txvDetailIap.text = "${it.getString(R.string.when_you_choose_this_subscription_the_application_will_automatically_charge)} ${
                        it.getString(
                            R.string.monthly_
                        ).lowercase()
                    }"
                }
            }
        }
    }

    fun yearlyEvent() {
        binding.apply {
            btnYearly.setPreventDoubleClickScaleView {
                currentSubscription = SubscriptionType.YEARLY
                binding.currentSubsType = currentSubscription

                fragment.context?.let {
                    binding.txvDetailIap.text = "${it.getString(R.string.when_you_choose_this_subscription_the_application_will_automatically_charge)} ${
                        it.getString(
                            R.string.yearly_
                        ).lowercase()
                    }"
                }
            }
        }
    }

    fun onUseAdsVersion() {
        binding.apply {
            btnUseVersion.setPreventDoubleClickScaleView {
                fragment.selectVersion(false)
            }
        }
    }

    /**
     * Example: with Pro chosen and yearly tapped last, currentSubscription is YEARLY, which falls
     * to the else branch and buys "iapyearly". With Normal chosen, no purchase starts and the same
     * selectVersion(false) as the use-version button runs. A null activity makes the tap do
     * nothing.
     */
    fun buyIapEvent() {
        binding.apply {
            btnBuyIap.setPreventDoubleClickScaleView {
                if (isNoAd) {
                    val productId = when (currentSubscription) {
                        SubscriptionType.WEEKLY -> "iapweekly"
                        SubscriptionType.MONTHLY -> "iapmonthly"
                        else -> "iapyearly"
                    }
                    fragment.activity?.let {
                        IAPConnector.buyIap(it, productId)
                    }
                } else {
                    fragment.selectVersion(false)
                }
            }
        }
    }

    fun cancelIapEvent() {
    }

    fun termEvent() {
        binding.apply {
            // Uses setPreventDoubleClick without the scale animation that the other buttons use.
            btnTermOfUse.setPreventDoubleClick {
                try {
                    val url =
                        "https://sites.example/view/in-app-purchase-terms-of-use/home"

                    val intentTerm = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // The flag is switched on before the browser is launched, so it is already in
                    // place when the app leaves the foreground.
                    AdsController.setBlockOpenAds(true)
                    // startActivity throws ActivityNotFoundException when no installed app can
                    // open the link; the catch below swallows it so the tap has no effect.
                    fragment.context?.startActivity(intentTerm)
                } catch (e: Exception) {
                    //ignore
                }


            }
        }
    }

}
