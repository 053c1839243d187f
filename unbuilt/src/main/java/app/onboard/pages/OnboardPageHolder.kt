/*
 * Binds one of two onboarding pages that share a SplitPanelBinding layout, chosen by which public
 * constructor made the holder. Type 0 wires next and previous to OnboardPageClickHandler codes 1
 * and 0 and loads the onboard2 native ad. Type 1 wires them to BannerController codes 0 and 1 and
 * loads the onboard3 ad.
 */
package app.onboard.pages

import app.ads.NativeAdLoader
import app.onboard.base.BaseHolder
import app.ui.SplitPanelBinding
import com.facebook.appevents.m_2
import pion.tech.translate.framework.presentation.onboard.OnboardNewFragment

class OnboardPageHolder private constructor(val type: Int, val binding: SplitPanelBinding, val fragment: OnboardNewFragment) : BaseHolder(binding.root) {

    constructor(binding: SplitPanelBinding, fragment: OnboardNewFragment) : this(0, binding, fragment)
    /**
     * The Byte is never read; it only separates this overload, which yields type 1, from the
     * two-argument one, which yields type 0.
     */
    constructor(binding: SplitPanelBinding, fragment: OnboardNewFragment, i:Byte) : this(1, binding, fragment)

    override fun bind() {
        when(type){

            0->{
                m_2.y(binding.ivNext, OnboardPageClickHandler(this,1))
                m_2.y(binding.ivPrevious, OnboardPageClickHandler(this,0))

                NativeAdLoader.showNativeAd(
                    fragment,
                    "onboard2",
                    "onboard2_native",
                    true,
                    leftPanel = binding.adViewGroup,
                    rightPanel = binding.rightPanel,
                )
            }

            else->{
                m_2.y(binding.ivNext, BannerController(this,0))
                m_2.y(binding.ivPrevious, BannerController(this,1))
                NativeAdLoader.showNativeAd(
                    fragment,
                    "onboard3",
                    "onboard3_native",
                    true,
                    leftPanel = binding.adViewGroup,
                    rightPanel = binding.rightPanel,
                )
            }
        }


    }
}
