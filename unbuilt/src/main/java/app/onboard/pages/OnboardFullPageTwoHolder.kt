/*
 * Binds a full-page onboarding screen. It sets a bracketed title, then asks AdsHelper for ads
 * using three native ad ids, two containers and StoreOwnerFactory code 6.
 */
package app.onboard.pages

import app.ads.AdsHelper
import app.onboard.base.BaseHolder
import app.ui.OnboardFullPageBinding
import app.ui.factory.StoreOwnerFactory
import pion.tech.translate.R
import pion.tech.translate.framework.presentation.onboard.OnboardNewFragment

class OnboardFullPageTwoHolder(val binding: OnboardFullPageBinding, val fragment: OnboardNewFragment) : BaseHolder(binding.root) {
    override fun bind() {
        // The title is set only while the fragment has a context; otherwise the inflated text
        // stays.
        fragment.context?.let { binding.titleView.text = "< ${it.getString(R.string.string_1)} >" }
        AdsHelper.showBannerAds(fragment, "onboardfull2.1", "onboardfull2_native1", "onboardfull2_native2", "onboardfull2_native3", binding.adViewGroup,binding.adViewGroupSecond, StoreOwnerFactory(this, 6))
    }

    var adOneShown = false
    var adTwoShown = false

}
