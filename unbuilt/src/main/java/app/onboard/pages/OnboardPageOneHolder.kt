/*
 * Binds the first onboarding page. It hands the next view to m_2.y with OnboardPageActionHandler
 * code 1, then requests a native ad from three ad ids into two containers, with an
 * OnboardPageActionHandler of code 0 as the last argument.
 */
package app.onboard.pages

import app.ads.NativeAdLoader
import app.onboard.base.BaseHolder
import app.ui.IncludedLayoutBinding
import com.facebook.appevents.m_2
import pion.tech.translate.framework.presentation.onboard.OnboardNewFragment

class OnboardPageOneHolder(val binding: IncludedLayoutBinding, val fragment: OnboardNewFragment) : BaseHolder(binding.root) {
    override fun bind() {
        m_2.y(binding.ivNext, OnboardPageActionHandler(this, 1))

        NativeAdLoader.showNativeAdWithFallbacks(
            fragment,
            "onboard1-1",
            "onboard1-1_native",
            "onboard1-1_native2",
            "onboard1-1_native3",
            true,
            binding.adViewGroup,
            binding.adViewGroupTwo,
            OnboardPageActionHandler(this, 0)
        )
    }
    var adOneShown = false
    var adTwoShown = false
}
