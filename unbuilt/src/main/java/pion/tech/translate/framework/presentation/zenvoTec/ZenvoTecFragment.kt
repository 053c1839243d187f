package pion.tech.translate.framework.presentation.zenvoTec

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.translate.language.SearchTextWatcher
import app.ui.FragmentZenvoTecBinding
import app.ui.history.HistoryAdapter
import app.ui.adapters.HistoryItemListener
import app.ui.dialogs.ConfirmDialog
import app.ui.helpers.checkHaveSelect
import app.ui2.BaseFragment
import app.utils.setOnClick
import dagger.hilt.android.AndroidEntryPoint
import zenvotec.coroutines.ZenvoTecViewModel
import kotlinx.coroutines.launch
import pion.tech.translate.R
import pion.tech.translate.framework.database.entities.ChatRoomWithMessage

@AndroidEntryPoint
class ZenvoTecFragment : BaseFragment<FragmentZenvoTecBinding, ZenvoTecViewModel>(
    FragmentZenvoTecBinding::inflate,
    ZenvoTecViewModel::class.java
), HistoryItemListener {

    /**
     * The integer argument selects the adapter's item mode; this screen uses 0 and the translate
     * history uses 1.
     */
    val historyAdapter = HistoryAdapter(0)

    val handler: Handler = Handler(Looper.getMainLooper())

    // Pending search task used by the search text watcher
    var searchRunnable: Runnable? = null

    override fun setupViews(view: View) {
        binding.apply {
            // Initialize RecyclerView for displaying chat rooms
            rcvHistory.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = historyAdapter
            }
            // Register this fragment as the adapter's listener
            historyAdapter.setListener(this@ZenvoTecFragment)

            // Set click listener for back button
            ivBack.setOnClick {
                navigateBack()
            }

            // Monitor changes in search text and update list
            edtSearch.addTextChangedListener(SearchTextWatcher(this@ZenvoTecFragment, 1))

            // Toggle select mode on click
            tvSelect.setOnClick { viewModel.toggleSelectMode() }

            // Leave select mode
            tvCancel.setOnClick { viewModel.toggleSelectMode() }
        }
        // Load data when view is set up
        viewModel.loadChatRooms()
    }

    // Observe data changes and update UI accordingly
    override fun observeData(view: View) {
        // Bind chat room list flow to the adapter
        val chatRoomListFlow = viewModel.chatRoomListFlow
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so the adapter is refilled
            // with the latest list after coming back to this screen.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                chatRoomListFlow.collect { items ->
                    historyAdapter.replaceData(items)
                    // Recomputed after each new list because replaced data may drop rows that were
                    // selected.
                    checkHaveSelect()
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
                    // Toggle cancel and select button visibility based on select mode
                    binding.tvCancel.isVisible = selected
                    binding.tvSelect.isVisible = !selected
                }
            }
        }
    }

    // Toggles selection in select mode, otherwise opens the chat room
    override fun onItemClick(item: ChatRoomWithMessage, position: Int) {
        // Select mode is read from the current state value at click time, so a tap is routed by
        // the mode shown now, not the mode when the row was bound.
        if (viewModel.selectionMode.value) {
            // The flag is mutated on the shared item in place, so only this row is redrawn instead
            // of resubmitting the whole list.
            item.isSelected = !item.isSelected
            historyAdapter.notifyItemChanged(position)
            // Re-run after every toggle so selection-dependent UI reflects the new count,
            // including when the last selected item is cleared.
            checkHaveSelect()
        } else {
            // The conversation screen reads the room from this key; renaming it on one side only
            // would leave the room missing there.
            val bundle = Bundle().apply { putParcelable("KEY_CHAT_ROOM", item.chatRoom) }
            navigateTo(R.id.zenvoTecFragment, R.id.conversationFragment, bundle)
        }
    }

    override fun showDeleteDialog(item: ChatRoomWithMessage) {
        val content = getString(R.string.delete_this_conversation)
        // Only the confirm callback deletes; the other two callbacks are no-ops, so dismissing
        // leaves the room intact.
        val dialog = ConfirmDialog(content, { viewModel.deleteChatRoom(item) }, {}, {})
        dialog.show(childFragmentManager, "")
    }

}
