/*
 * Subscription offer page of the onboarding pager, where the user picks an ad-supported or a
 * no-ads (pro) version and a weekly, monthly or yearly period. The mutable fields isNoAd and
 * currentSubscription are shared state: the mode and period buttons write them, and the buy button
 * reads both to decide what to do. Each write is mirrored into the data-binding variables and the
 * detail text so the layout matches the fields. bind runs initView first, so prices and the
 * starting mode are set before any listener can fire.
 */
package pion.tech.translate.framework.presentation.onboard.viewpager

import android.content.Context
import android.content.Intent
import android.net.Uri
import co.valretra.alllanguages.R
import co.valretra.alllanguages.databinding.PagerOnboardViewholder5Binding
import com.example.libiap.IAPConnector
import pion.datlt.libads.AdsController
import pion.tech.translate.framework.presentation.onboard.OnboardFragment
import pion.tech.translate.framework.presentation.onboard.adapter.OnboardViewPagerAdapter
import pion.tech.translate.framework.presentation.onboard.onCancelIap
import pion.tech.translate.framework.presentation.onboard.selectVersion
import pion.tech.translate.util.gone
import pion.tech.translate.util.setPreventDoubleClick
import pion.tech.translate.util.setPreventDoubleClickScaleView
import pion.tech.translate.util.show

class OnBoardViewHolder5(
    val binding: PagerOnboardViewholder5Binding,
    val context: Context,
    val fragment: OnboardFragment
) : OnboardViewPagerAdapter.OnBoardViewHolder(binding.root) {

    var isLoadAds = false
    /**
     * Starts as MONTHLY to match the monthly detail text initView writes; buyIapEvent maps it to a
     * product id.
     */
    var currentSubscription = OnboardViewPagerAdapter.SubscriptionType.MONTHLY

    /**
     * True means the pro (no-ads) version is selected; initView resets it to false on every bind.
     */
    var isNoAd = true

    override fun bind() {
        initView()
        marqueeText()
        normalEvent()
        proEvent()
        weeklyEvent()
        monthlyEvent()
        yearlyEvent()
        cancelIapEvent()
        onUseAdsVersion()
        buyIapEvent()
        termEvent()
    }

    fun initView() {
        fragment.context?.let {
            // Detail text is a localized sentence plus the lowercased period name, e.g. the
            // monthly string for the default period.
            binding.txvDetailIap.text = "${it.getString(R.string.when_you_choose_this_subscription_the_application_will_automatically_charge)} ${it.getString(R.string.monthly_).lowercase()}"
        }
        // A price becomes an empty string when IAPConnector has no product for that id or it
        // carries no formatted price.
        binding.weeklyPrice = IAPConnector.getProductById("iapweekly")?.formattedPrice?: ""
        binding.monthlyPrice = IAPConnector.getProductById("iapmonthly")?.formattedPrice?: ""
        binding.yearlyPrice = IAPConnector.getProductById("iapyearly")?.formattedPrice?: ""
        binding.currentSubsType = currentSubscription
        isNoAd = false
        binding.isNoAdsVersion = isNoAd
        binding.viewIncludeAds.show()
        binding.viewNoAds.gone()
    }

    private fun marqueeText() {
        // Selected text views are the ones Android scrolls when their layout uses marquee
        // ellipsizing, which matters for long prices.
        binding.txvWeekly.isSelected = true
        binding.txvMonthly.isSelected = true
        binding.txvYearly.isSelected = true
    }

    /**
     * Switches to the ad-supported version, keeping isNoAd, the binding flag and the two views'
     * visibility consistent.
     */
    fun normalEvent() {
        binding.btnNormal.setPreventDoubleClickScaleView {
            isNoAd = false
            binding.isNoAdsVersion = isNoAd
            binding.viewIncludeAds.show()
            binding.viewNoAds.gone()
        }
    }

    /**
     * Switches to pro, the mirror image of normalEvent: viewNoAds shown, viewIncludeAds hidden.
     */
    fun proEvent() {
        binding.btnPro.setPreventDoubleClickScaleView {
            isNoAd = true
            binding.isNoAdsVersion = isNoAd
            binding.viewIncludeAds.gone()
            binding.viewNoAds.show()
        }
    }

    /**
     * Each period button updates both the field and the binding, so what the user sees is what
     * buyIapEvent will buy.
     */
    fun weeklyEvent() {
        binding.btnWeekly.setPreventDoubleClickScaleView {
            currentSubscription = OnboardViewPagerAdapter.SubscriptionType.WEEKLY
            binding.currentSubsType = currentSubscription
            fragment.context?.let {
                binding.txvDetailIap.text = "${it.getString(R.string.when_you_choose_this_subscription_the_application_will_automatically_charge)} ${it.getString(R.string.weekly_).lowercase()}"
            }
        }
    }

    fun monthlyEvent() {
        binding.btnMonthly.setPreventDoubleClickScaleView {
            currentSubscription = OnboardViewPagerAdapter.SubscriptionType.MONTHLY
            binding.currentSubsType = currentSubscription
            fragment.context?.let {
                binding.txvDetailIap.text = "${it.getString(R.string.when_you_choose_this_subscription_the_application_will_automatically_charge)} ${it.getString(R.string.monthly_).lowercase()}"
            }
        }
    }

    fun yearlyEvent() {
        binding.btnYearly.setPreventDoubleClickScaleView {
            currentSubscription = OnboardViewPagerAdapter.SubscriptionType.YEARLY
            binding.currentSubsType = currentSubscription
            fragment.context?.let {
                binding.txvDetailIap.text = "${it.getString(R.string.when_you_choose_this_subscription_the_application_will_automatically_charge)} ${it.getString(R.string.yearly_).lowercase()}"
            }
        }
    }

    fun cancelIapEvent() {
        binding.btnOk.setPreventDoubleClick {
            fragment.onCancelIap()
        }
    }

    fun onUseAdsVersion() {
        binding.btnUseVersion.setPreventDoubleClickScaleView {
            fragment.selectVersion(false)
        }
    }

    /**
     * In pro mode the period maps to a product id (WEEKLY to iapweekly, MONTHLY to iapmonthly,
     * anything else to iapyearly); in ad mode the same button behaves like btnUseVersion.
     */
    fun buyIapEvent() {
        binding.btnBuyIap.setPreventDoubleClickScaleView {
            if (isNoAd) {
                val productId = when (currentSubscription) {
                    OnboardViewPagerAdapter.SubscriptionType.WEEKLY -> "iapweekly"
                    OnboardViewPagerAdapter.SubscriptionType.MONTHLY -> "iapmonthly"
                    else -> "iapyearly"
                }
                // A purchase needs an Activity, so nothing starts while the fragment is detached.
                fragment.activity?.let {
                    IAPConnector.buyIap(it, productId)
                }
            } else {
                fragment.selectVersion(false)
            }
        }
    }

    /**
     * Opens the terms page with an ACTION_VIEW intent after calling
     * AdsController.setBlockOpenAds(true).
     */
    fun termEvent() {
        binding.btnTermOfUse.setPreventDoubleClick {
            // The try/catch takes in failures from parsing or launching, such as no app able to
            // handle the intent, so the page stays as it is.
            try {
                val link = "https://terms.example/home"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                AdsController.setBlockOpenAds(true)
                fragment.context?.startActivity(intent)
            } catch (e: Exception) {
            }
        }
    }

}
