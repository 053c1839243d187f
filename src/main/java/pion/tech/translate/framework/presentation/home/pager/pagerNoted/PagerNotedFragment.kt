/*
 * Hilt-injected fragment for the noted tab. On init it wires the three navigation buttons, then
 * shows the configured ad and preloads the interstitial. It observes nothing from its view model.
 */
package pion.tech.translate.framework.presentation.home.pager.pagerNoted

import android.view.View
import co.valretra.alllanguages.databinding.FragmentPagerNotedBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PagerNotedFragment : Hilt_PagerNotedFragment<FragmentPagerNotedBinding, PagerNotedViewModel>(
    FragmentPagerNotedBinding::inflate,PagerNotedViewModel::class.java) {


    override fun subscribeObserver(view: View) {
    }

    override fun init(view: View) {
        translateEvent()
        photoEvent()
        conversationEvent()
        showAds()
        preloadAds()
    }
}
