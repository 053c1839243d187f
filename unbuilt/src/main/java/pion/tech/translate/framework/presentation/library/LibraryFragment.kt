/*
 * Shows a three-column grid fed by the view model's languages flow, and lets the user enter and
 * leave a selecting state, delete or share items, and go back. Taps and both back paths log
 * analytics events before or after calling the view model.
 */
package pion.tech.translate.framework.presentation.library

import adapters.LibraryAdapter
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Q_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.ui2.BaseFragment
import com.facebook.appevents.m_2
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentLibraryBinding
import decoration.ItemSpacingDecoration
import app.ui.adapters.MultiItemDiffCallback
import helpers.attachListener
import helpers.buildSpacing
import kotlinx.coroutines.launch
import library.LibraryViewModel

@AndroidEntryPoint
class LibraryFragment :
    BaseFragment<FragmentLibraryBinding, LibraryViewModel>(FragmentLibraryBinding::inflate, LibraryViewModel::class.java) {

    /**
     * Nullable because it is built in setupViews, and the collector in observeData reads it with a
     * safe call, so any list emitted while it is still null is dropped.
     */
    private var adapter: LibraryAdapter? = null

    init {
        // Registered while the fragment is being created; the launcher itself is not kept.
        registerForActivityResult(Q_2(5)) { }
    }

    override fun setupViews(view: View) {
        trackEvent("trans_language_trg_show")
        logEvent("trans_language_trg_view")
        adapter = LibraryAdapter(MultiItemDiffCallback(5))
        // Fails early if the fragment is not attached.
        requireContext()
        binding.recyclerView.apply {
            // The span count of 3 must match the decoration's spanCount below, or the spacing will
            // not line up with the columns.
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = this@LibraryFragment.adapter
        }
        // The 4dp gap is converted to pixels with the screen density and truncated by toInt. For
        // example, at a density of 2.75 it is 11.0, so 11 px.
        binding.recyclerView.addItemDecoration(
            ItemSpacingDecoration(
                spanCount = 3,
                spacing = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4f,
                    requireContext().resources.displayMetrics
                ).toInt(),
                includeEdge = false
            )
        )
        adapter!!.setListener(this)
        adapter?.b(buildSpacing(requireContext()))
        attachListener(this)
        m_2.y(binding.tvSelect) {
            viewModel.setSelectingState(true)
            logEvent("trans_language_trg_select")
        }
        m_2.y(binding.tvCancel) {
            viewModel.setSelectingState(false)
            logEvent("trans_language_trg_close")
        }
        m_2.y(binding.ivDelete) {
            viewModel.deleteLanguageIds()
            logEvent("trans_language_trg_remove")
        }
        m_2.y(binding.ivBack) {
            logEvent("trans_language_trg_back")
            back()
        }
        // The system back press logs the same event as the back icon, so both paths are counted
        // together.
        addBackPressCallback {
            logEvent("trans_language_trg_back")
            back()
        }
        m_2.y(binding.ivShare) {
            viewModel.shareSelectedItems()
        }
    }

    override fun observeData(view: View) {
        val languages = viewModel.languages
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled below that
            // state and restarts on return, and it is tied to the view lifecycle rather than the
            // fragment's.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                languages.collect { adapter?.b(it) }
            }
        }
    }

}
