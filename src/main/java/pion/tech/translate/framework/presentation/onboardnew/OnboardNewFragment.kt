/*
 * Shows the new onboarding flow as swipeable pages, with the binding and view model supplied by
 * the Hilt-generated base class. The `init` method sets up back handling and then the pager, whose
 * pages come from the `adapter` field. On each resume the fragment finds the holder of the page
 * currently showing and, when that page is the first or third, calls its `showReloadNativeAds`.
 */
package pion.tech.translate.framework.presentation.onboardnew

import android.view.View
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import co.valretra.alllanguages.databinding.FragmentOnboardNewBinding
import dagger.hilt.android.AndroidEntryPoint
import pion.tech.translate.framework.presentation.onboardnew.adapter.ViewPagerOnboardNewAdapter
import pion.tech.translate.framework.presentation.onboardnew.viewpaper.OnboardNewViewHolder1
import pion.tech.translate.framework.presentation.onboardnew.viewpaper.OnboardNewViewHolder3

@AndroidEntryPoint
class OnboardNewFragment :
    Hilt_OnboardNewFragment<FragmentOnboardNewBinding, OnboardNewViewModel>(
        FragmentOnboardNewBinding::inflate, OnboardNewViewModel::class.java
    ) {

    override fun subscribeObserver(view: View) {

    }

    override fun init(view: View) {
        backEvent()
        initViewPager()
    }

    /**
     * Passing this fragment lets every page holder the adapter creates call back into it.
     */
    val adapter = ViewPagerOnboardNewAdapter(this)

    override fun onResume() {
        super.onResume()
        // Any failure here is swallowed, for example a first child that is not a RecyclerView or
        // an error inside a holder, so resuming the screen always continues.
        try {
            // ViewPager2 keeps its pages in an internal RecyclerView as its first child
            val recyclerView = binding.viewPager[0] as RecyclerView
            val index = binding.viewPager.currentItem
            // Returns null when the current page is not laid out yet; the `when` has no `else`, so
            // nothing happens then, nor for pages two, four, five and six.
            when (val holder = recyclerView.findViewHolderForAdapterPosition(index)) {
                is OnboardNewViewHolder1 -> {
                    holder.apply {
                        showReloadNativeAds()
                    }
                }

                is OnboardNewViewHolder3 -> {
                    holder.apply {
                        showReloadNativeAds()
                    }
                }
            }
        } catch (_: Throwable) {
        }
    }
}
