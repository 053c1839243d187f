/*
 * Lists chat rooms from the view model through a ZenvoTecAdapter, with this fragment as the
 * adapter's listener. Selection lives in two places: the view model's isSelectingTranslate flag
 * drives the mode, and each item's isSelected field marks its own choice; leaving the mode clears
 * every mark. Deleting, whether in bulk or for one row, always passes a confirmation dialog before
 * the view model removes rooms by id. Outside select mode, a tap opens the conversation with its
 * room in the bundle.
 */
package pion.tech.translate.framework.presentation.zenvoTec

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.valretra.alllanguages.R
import co.valretra.alllanguages.databinding.FragmentZenvoTecBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import pion.tech.translate.framework.database.entities.ChatRoomWithMessage
import pion.tech.translate.framework.presentation.common.BaseFragment
import pion.tech.translate.framework.presentation.historyTranslate.dialog.DeleteConfirmDialog
import pion.tech.translate.framework.presentation.zenvoTec.adapter.ZenvoTecAdapter
import pion.tech.translate.util.setPreventDoubleClickScaleView

/** Conversation history: every room, searched in its messages; select mode deletes several. */
@AndroidEntryPoint
class ZenvoTecFragment : BaseFragment<FragmentZenvoTecBinding, ZenvoTecViewModel>(
    FragmentZenvoTecBinding::inflate,
    ZenvoTecViewModel::class.java
), ZenvoTecAdapter.Listener {

    /**
     * The adapter is created with the fragment, not with the view, so the same instance is reused
     * when the view is rebuilt.
     */
    val adapter = ZenvoTecAdapter()
    val handler = Handler(Looper.getMainLooper())
    var runnable: Runnable? = null

    override fun init(view: View) {
        setUpAdapter()
        onBackEvent()
        setUpSearchEngine()
        onSelectEvent()
        onCancelSelectEvent()
        binding.ivDelete.setPreventDoubleClickScaleView {
            // The selection is captured at tap time, so confirming deletes exactly these rooms
            // even if the list changes while the dialog is open.
            val selected = adapter.currentList.filter { it.isSelected }
            // With nothing selected, the tap does nothing and no dialog appears.
            if (selected.isEmpty()) return@setPreventDoubleClickScaleView
            DeleteConfirmDialog(getString(R.string.delete_translate_title), {
                selected.forEach { viewModel.deleteChatRoom(it.chatRoom.id) }
                // Turning the flag off lets the collector below clear the marks, hide the share
                // bar and bring back the select button.
                viewModel.isSelectingTranslate.value = false
            }, {}).show(childFragmentManager, "")
        }
        // Rooms are requested once per view; they arrive through allChatRoomWithMessage.
        viewModel.getAllChatRoom()
    }

    override fun subscribeObserver(view: View) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.allChatRoomWithMessage.collect {
                        // A search being typed keeps its own filtered list.
                        if (binding.edtSearch.text.isEmpty()) adapter.submitList(it)
                    }
                }
                launch {
                    viewModel.isSelectingTranslate.collect { selecting ->
                        if (!selecting) adapter.currentList.forEach { it.isSelected = false }
                        adapter.setIsSelecting(selecting)
                        binding.tvSelect.isVisible = !selecting
                        binding.tvCancel.isVisible = selecting
                        binding.clShareBar.isVisible = selecting
                        // This runs on entering and on leaving the mode, so the count shown always
                        // matches the marks.
                        setUpUiForCountTranslateSelected()
                    }
                }
            }
        }
    }

    override fun onChatRoomItemClick(item: ChatRoomWithMessage, position: Int) {
        // In select mode, a tap flips the item in place, redraws only that row and refreshes the
        // count.
        if (viewModel.isSelectingTranslate.value) {
            item.isSelected = !item.isSelected
            adapter.notifyItemChanged(position)
            setUpUiForCountTranslateSelected()
        } else {
            // The room travels in the bundle under KEY_CHAT_ROOM.
            val bundle = Bundle().apply { putParcelable("KEY_CHAT_ROOM", item.chatRoom) }
            safeNav(R.id.zenvoTecFragment, R.id.action_to_detailConversationFragment, bundle)
        }
    }

    override fun onDeleteConClick(item: ChatRoomWithMessage) {
        // A single delete uses the same dialog but leaves the select mode as it was.
        DeleteConfirmDialog(getString(R.string.delete_translate_title), {
            viewModel.deleteChatRoom(item.chatRoom.id)
        }, {}).show(childFragmentManager, "")
    }

    // The adapter outlives the view, so the old list lets go of it.
    override fun onDestroyView() {
        // The recycler drops its adapter before the view's teardown continues.
        binding.rvMain.adapter = null
        super.onDestroyView()
    }
}
