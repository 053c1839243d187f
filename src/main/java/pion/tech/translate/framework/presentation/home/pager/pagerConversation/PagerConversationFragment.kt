/*
 * Shows the user's saved conversation rooms in a list and opens a room, or a new conversation, on
 * the detail screen. The view model's room flow is collected only while the view is at least
 * STARTED; each emission is filtered, reversed and handed to the shared adapter. The adapter calls
 * back into this fragment for item clicks and deletions. Deletion asks for confirmation first and
 * only then calls the view model.
 */
package pion.tech.translate.framework.presentation.home.pager.pagerConversation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.valretra.alllanguages.R
import co.valretra.alllanguages.databinding.FragmentPagerConversationBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import pion.tech.translate.framework.database.entities.ChatRoomWithMessage
import pion.tech.translate.framework.presentation.common.BaseFragment
import pion.tech.translate.framework.presentation.zenvoTec.adapter.ZenvoTecAdapter
import pion.tech.translate.framework.presentation.historyTranslate.dialog.DeleteConfirmDialog

@AndroidEntryPoint
class PagerConversationFragment :
    BaseFragment<FragmentPagerConversationBinding, PagerConversationViewModel>(
        FragmentPagerConversationBinding::inflate,
        PagerConversationViewModel::class.java
    ),
    ZenvoTecAdapter.Listener {
    val adapter = ZenvoTecAdapter()
    override fun init(view: View) {
        setUpAdapter()
        onNewConEvent()
        showBannerAds()
        preloadAds()
        // The rooms requested here reach the screen through allChatRoomWithMessage, collected in
        // subscribeObserver.
        viewModel.getAllChatRoom()

    }

    override fun subscribeObserver(view: View) {
        val flow = viewModel.allChatRoomWithMessage
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts from a fresh collect
            // when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect {
                    // Only rooms with at least one translated message, newest first
                    it.filter { chatRoomWithMessage ->
                        chatRoomWithMessage.listMessage.any { message -> message.contentTranslate.isNotBlank() }
                    }.reversed().also { result ->
                        binding.ivEmptyCons.visibility = if (result.isEmpty()) View.VISIBLE else View.GONE
                        // The empty-state image follows the filtered list, not the raw one, so
                        // three rooms where none has a translated message still show it.
                        adapter.submitList(result)
                    }
                }
            }
        }

    }

    override fun onChatRoomItemClick(item: ChatRoomWithMessage, position: Int) {
        val bundle = Bundle().apply {
            // The detail screen receives only the room entity under "KEY_CHAT_ROOM", not its
            // messages.
            putParcelable("KEY_CHAT_ROOM", item.chatRoom)
        }
        safeNav(
            R.id.homeFragment,
            R.id.action_homeFragment_to_detailConversationFragment,
            bundle
        )
    }

    override fun onDeleteConClick(item: ChatRoomWithMessage) {
        val dialog = DeleteConfirmDialog(
            title = getString(R.string.delete_translate_title),
            onSubmitDelete = {
                viewModel.deleteChatRoom(item.chatRoom.id) {

                }
            },
            onCancel = {

            }
        )
        dialog.show(childFragmentManager, "")
    }

    // The adapter outlives the view, so the old list lets go of it.
    override fun onDestroyView() {
        binding.rvMain.adapter = null
        super.onDestroyView()
    }
}
