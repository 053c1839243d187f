package pion.tech.translate.framework.presentation.historyTranslate

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.history.HistoryTranslateViewModel
import app.translate.language.SearchTextWatcher
import app.ui.HistoryTranslateBinding
import app.ui.history.HistoryAdapter
import app.ui2.BaseFragment
import app.utils.setOnClick
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HistoryTranslateFragment :
    BaseFragment<HistoryTranslateBinding, HistoryTranslateViewModel>(
        HistoryTranslateBinding::inflate,
        HistoryTranslateViewModel::class.java
    ) {

    /**
     * Same adapter class as conversation history, built with mode 1 for translation rows.
     */
    val historyAdapter = HistoryAdapter(1)

    val handler: Handler = Handler(Looper.getMainLooper())

    // Pending search task used by the search text watcher
    var searchRunnable: Runnable? = null

    override fun setupViews(view: View) {
        binding.apply {
            // Initialize RecyclerView for displaying translations
            rcvHistory.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = historyAdapter
            }
            // Register this fragment as the adapter's listener
            historyAdapter.setListener(this@HistoryTranslateFragment)

            // Set click listener for back button
            ivBack.setOnClick {
                navigateBack()
            }

            // Monitor changes in search text and update list
            edtSearch.addTextChangedListener(SearchTextWatcher(this@HistoryTranslateFragment, 2))

            // Toggle select mode on click
            tvSelect.setOnClick { viewModel.toggleSelectMode() }

            // Leave select mode
            tvCancel.setOnClick { viewModel.toggleSelectMode() }

            // Delete the selected translations
            ivDelete.setOnClick { viewModel.deleteSelectedTranslations() }
        }

        // Load data when view is set up
        commonViewModel.loadTranslations()
    }

    // Observe data changes and update UI accordingly
    override fun observeData(view: View) {
        // Bind translation list flow to the adapter
        val translationListFlow = commonViewModel.translationListFlow
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Tied to the view lifecycle so the collector ends with the view and never touches a
            // destroyed binding.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                translationListFlow.collect { items ->
                    historyAdapter.replaceData(items)
                }
            }
        }

        // Observe and toggle UI based on select mode state
        val selectionMode = viewModel.selectionMode
        val selectionOwner = viewLifecycleOwner
        selectionOwner.lifecycleScope.launch {
            selectionOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                selectionMode.collect { selected ->
                    historyAdapter.isSelectMode = selected
                    // Toggle delete, cancel and select button visibility based on select mode
                    binding.ivDelete.isVisible = selected
                    binding.tvCancel.isVisible = selected
                    binding.tvSelect.isVisible = !selected
                }
            }
        }
    }
}
