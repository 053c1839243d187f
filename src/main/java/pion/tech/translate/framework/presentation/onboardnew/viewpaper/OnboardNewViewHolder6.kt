/*
 * Runs one onboarding page where the user picks favourite functions from a vertical list, shows a
 * native ad and goes forward or back in the pager. bind wires the list, the two buttons and the
 * ad. Each tap in onItemClick flips that item's choice and moves a newly chosen item to the top.
 * The result is kept in updateFinal, which the next button turns into a string of ids and stores
 * in PrefUtil before moving on.
 */
package pion.tech.translate.framework.presentation.onboardnew.viewpaper

import androidx.recyclerview.widget.LinearLayoutManager
import co.valretra.alllanguages.databinding.PagerOnboard6Binding
import pion.datlt.libads.utils.adsuntils.showLoadedNative
import pion.tech.translate.framework.presentation.model.FunctionModel
import pion.tech.translate.framework.presentation.onboardnew.OnboardNewFragment
import pion.tech.translate.framework.presentation.onboardnew.OnboardNewViewModel
import pion.tech.translate.framework.presentation.onboardnew.adapter.FavouriteAdapter
import pion.tech.translate.framework.presentation.onboardnew.adapter.ViewPagerOnboardNewAdapter
import pion.tech.translate.framework.presentation.onboardnew.conservationEvent
import pion.tech.translate.framework.presentation.onboardnew.previousEvent
import pion.tech.translate.util.PrefUtil
import pion.tech.translate.util.safeDelay
import pion.tech.translate.util.setPreventDoubleClickScaleView

class OnboardNewViewHolder6(val binding: PagerOnboard6Binding, val fragment: OnboardNewFragment) : ViewPagerOnboardNewAdapter.OnboardViewHolder(binding.root),
    FavouriteAdapter.Listener {
    private val adapterFunction = FavouriteAdapter()
    var isClickAds = false
    var isShowReloadAds = false
    /**
     * The list and buttons are set up before the ad is requested, so the page works while the ad
     * is still loading.
     */
    override fun bind() {
        bindView()
        nextEvent()
        previousEvent()
        showAdsNative()
    }

    private fun bindView() {
        binding.rcv.apply {
            adapter = adapterFunction
            layoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.VERTICAL, false)
        }

        adapterFunction.apply {
            setListener(this@OnboardNewViewHolder6)
            // The starting list comes from the shared onboarding view model, so every bind starts
            // from that list.
            submitList((fragment.viewModel as OnboardNewViewModel).listFavorite)
        }
    }


    private fun showAdsNative() {
        fragment.showLoadedNative(
            "favourite",
            "Am_favouritefunction_native",
            frAds = binding.adViewGroup,
            shimmerLayout = binding.layoutAds
        )
    }

    private fun nextEvent() {
        binding.ivNext.setPreventDoubleClickScaleView {
            // updateFinal stays empty until the first tap, so skipping the page without a tap
            // leaves the stored order unchanged.
            if (updateFinal.isNotEmpty()) {
                // Store the function order as the concatenated ids
                val result = updateFinal.fold("") { acc, model ->
                    acc + model.id
                }
                // The ids are joined with no separator, so items with ids 3, 1 and 7 in that order
                // are stored as "317".
                PrefUtil.setOrderFunction(result)
            }
            fragment.conservationEvent()
        }
    }

    private fun previousEvent() {
        binding.ivPrevious.setPreventDoubleClickScaleView {
            fragment.previousEvent()
        }
    }

    private var updateFinal: List<FunctionModel> = emptyList()
    /**
     * Builds a new list instead of changing the adapter's current one, so the adapter can diff the
     * old list against the new one.
     */
    override fun onItemClick(item: FunctionModel) {
        val list = adapterFunction.currentList

        //Update chọn item.
        var updatedList = list.map { model ->
            if (model == item) {
                // Only the model equal to the tapped item is replaced, by a copy with its choice
                // flipped.
                model.copy(isChoose = !item.isChoose)
            } else {
                model
            }
        }

        //Vị trí item lên đầu
        if (!item.isChoose) {
            // Find the item with a specific ID
            val targetId = item.id
            // The search runs on the updated list, so the item moved to the top is the copy that
            // already has its new choice.
            val itemToMoveToTop = updatedList.find { it.id == targetId }

            // This branch runs only when the item was not chosen before the tap; an item that is
            // unchosen keeps its place.
            if (itemToMoveToTop != null) {
                // Remove the item from its current position
                updatedList = updatedList.filter { it.id != targetId }

                // Add the item to the top of the list
                updatedList = listOf(itemToMoveToTop) + updatedList
            }
        }
        updateFinal = updatedList

        // Counts the chosen items for the label, for example three chosen items show "(3/5)".
        val size = updateFinal.filter { it.isChoose }.size
        binding.tvNumFun.text = "($size/5)"
        adapterFunction.submitList(updateFinal)
        // The delay gives the adapter time to apply the new list before the view jumps to the
        // first row, where the item that was just chosen now sits.
        safeDelay(500) {
            binding.rcv.scrollToPosition(0)
        }
    }
}
