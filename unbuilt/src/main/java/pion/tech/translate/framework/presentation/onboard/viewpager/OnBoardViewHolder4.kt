/*
 * One onboarding pager page whose only job is forwarding its Next and Previous button clicks to
 * the hosting OnboardFragment. bind wires both buttons through setPreventDoubleClickScaleView, and
 * the fragment handles the actual page movement.
 */
package pion.tech.translate.framework.presentation.onboard.viewpager

import android.content.Context
import co.valretra.alllanguages.databinding.PagerOnboardViewholder4Binding
import pion.tech.translate.framework.presentation.onboard.OnboardFragment
import pion.tech.translate.framework.presentation.onboard.adapter.OnboardViewPagerAdapter
import pion.tech.translate.framework.presentation.onboard.nextEvent
import pion.tech.translate.framework.presentation.onboard.previousEvent
import pion.tech.translate.util.setPreventDoubleClickScaleView

class OnBoardViewHolder4(
    val binding: PagerOnboardViewholder4Binding,
    val context: Context,
    val fragment: OnboardFragment
) : OnboardViewPagerAdapter.OnBoardViewHolder(binding.root) {

    private var isNoAd = true

    /**
     * The private nextEvent and previousEvent shadow the imported fragment extensions of the same
     * name, so the lambdas call them on an explicit fragment receiver to reach the extensions.
     */
    override fun bind() {
        showNativeAds()
        nextEvent()
        previousEvent()
    }

    private fun nextEvent() {
        binding.btnNext.setPreventDoubleClickScaleView {
            fragment.nextEvent()
        }
    }

    private fun previousEvent() {
        binding.btnPrevious.setPreventDoubleClickScaleView {
            fragment.previousEvent()
        }
    }

    private fun showNativeAds() {
    }

}
