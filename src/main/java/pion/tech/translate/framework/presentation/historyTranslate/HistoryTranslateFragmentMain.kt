/*
 * Translation history screen. init wires the screen's controls and asks the shared CommonViewModel
 * to load every saved translation, and subscribeObserver feeds that list into the adapter. Select
 * mode lives in this screen's own view model as isSelectingTranslate. Rows are marked by changing
 * each item's isSelected in place, so every mark is followed by a row redraw and a recount.
 */
package pion.tech.translate.framework.presentation.historyTranslate

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import co.valretra.alllanguages.databinding.FragmentHistoryTranslateBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import pion.tech.translate.framework.database.entities.Translate
import pion.tech.translate.framework.presentation.common.BaseFragment
import pion.tech.translate.framework.presentation.historyTranslate.adapter.HistoryTranslateAdapter

@AndroidEntryPoint
class HistoryTranslateFragment : BaseFragment<FragmentHistoryTranslateBinding, HistoryTranslateViewModel>(
    FragmentHistoryTranslateBinding::inflate,
    HistoryTranslateViewModel::class.java
), HistoryTranslateAdapter.Listener {

    val adapter = HistoryTranslateAdapter()

    val handler = Handler(Looper.getMainLooper())

    // The pending search of the search box's debounce.
    var runnable: Runnable? = null

    /**
     * The load starts after the listeners are set, and its result reaches the list through the
     * allTranslate collection in subscribeObserver.
     */
    override fun init(view: View) {
        setUpAdapter()
        onBackEvent()
        setUpSearchEngine()
        onSelectEvent()
        onCancelSelectEvent()
        onDeleteEvent()
        commonViewModel.getAllTranslate()
    }

    override fun subscribeObserver(view: View) {
        viewLifecycleOwner.lifecycleScope.launch {
            commonViewModel.allTranslate.collect { adapter.submitList(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isSelectingTranslate.collect { isSelecting ->
                // Leaving select mode drops the marks, so the next one starts empty.
                if (!isSelecting) adapter.currentList.forEach { it.isSelected = false }
                adapter.setIsSelecting(isSelecting)
                binding.tvSelect.isVisible = !isSelecting
                binding.tvCancel.isVisible = isSelecting
                binding.clShareBar.isVisible = isSelecting
                setUpUiForCountTranslateSelected()
            }
        }
    }

    // A tap marks or unmarks a row in select mode; outside it a tap does nothing.
    override fun onTranslateItemClick(item: Translate, position: Int) {
        // The item object is changed in place, so the adapter cannot see the change through a new
        // list; notifyItemChanged redraws just that row.
        if (viewModel.isSelectingTranslate.value) {
            item.isSelected = !item.isSelected
            adapter.notifyItemChanged(position)
            setUpUiForCountTranslateSelected()
        }
    }

    override fun onDeleteTranslateClick(item: Translate) {
        commonViewModel.deleteTranslate(item.id) {}
    }

    override fun onDestroyView() {
        // A pending debounced search would otherwise run after the view is gone, so it is removed
        // first. The binding is read before super because BaseFragment.onDestroyView sets it to
        // null, and binding would then throw.
        runnable?.let { handler.removeCallbacks(it) }
        binding.rvMain.adapter = null
        super.onDestroyView()
    }
}
