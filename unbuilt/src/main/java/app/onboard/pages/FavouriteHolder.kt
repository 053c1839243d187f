/*
 * Binds an onboarding page that lists the view state's items and shows native ads. bind attaches
 * an ItemAdapter with a LinearLayoutManager and sets itself as the adapter's languageCallback. It
 * then hands the next and previous views to m_2.y with FavouriteActionHandler codes 0 and 2, and
 * requests the first ad with code 1 as onAdLoaded. loadSecondAd requests a second ad into the same
 * panels, guarded by adLoaded.
 */
package app.onboard.pages

import app.ads.NativeAdLoader
import app.onboard.OnboardViewState
import app.onboard.base.BaseHolder
import app.onboard.base.SecondAdListener
import app.ui.PhotoCardBinding
import app.ui.adapters.ItemAdapter
import app.ui.adapters.MultiItemDiffCallback
import app.ui.items.ListItemPlain
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.appevents.m_2
import pion.tech.translate.framework.presentation.onboard.OnboardNewFragment

class FavouriteHolder(val binding: PhotoCardBinding, val fragment: OnboardNewFragment) : BaseHolder(binding.root), SecondAdListener {
        val adapter = ItemAdapter(MultiItemDiffCallback(6))


    override fun bind() {
        binding.listView.adapter = adapter
        binding.listView.layoutManager = LinearLayoutManager(fragment.context)
        adapter.languageCallback = this
        // Casting the view model with as throws ClassCastException if it is not an
        // OnboardViewState.
        adapter.submitList((fragment.getViewModel() as OnboardViewState).items)

        m_2.y(binding.ivNext, FavouriteActionHandler(this,0))
        m_2.y(binding.ivPrevious, FavouriteActionHandler(this,2))

        NativeAdLoader.showNativeAd(
            fragment,
            "favourite",
            "favouritefunction_native",
            true,
            leftPanel = binding.adViewGroup,
            rightPanel = binding.footerView,
            onAdLoaded = FavouriteActionHandler(this,1)
        )
    }

    override fun loadSecondAd() {
        if(!adLoaded) {
            adLoaded = true
            NativeAdLoader.showNativeAd(
                fragment,
                "favourite2",
                "favouritefunction2_native",
                true,
                leftPanel = binding.adViewGroup,
                rightPanel = binding.footerView,
            )
        }
    }

    var adLoaded = false
    var items: List<ListItemPlain> = emptyList()

}
