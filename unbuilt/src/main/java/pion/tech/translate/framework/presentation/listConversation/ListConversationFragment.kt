/*
 * Lists saved conversations vertically, preloads interstitial, rewarded and native ads, and routes
 * item callbacks to navigation or a confirmation dialog. setupViews starts fetchConversations on
 * the IO dispatcher in the view model's scope. observeData collects the conversations flow while
 * the view is started, replaces the adapter's items and redraws. The fragment is itself the
 * adapter's HistoryItemListener, so onItemClick and onDeleteClick receive every row action.
 */
package pion.tech.translate.framework.presentation.listConversation

import ads.loadInterstitial
import ads.loadRewarded
import android.os.Bundle
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui2.BaseFragment
import com.facebook.appevents.m_2
import conversation.ListConversationViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentListConversationBinding
import dialog.ConfirmDialog
import app.ui.history.HistoryAdapter
import history.HistoryItemListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nativead.showNativeAd
import pion.tech.translate.framework.database.entities.ChatRoomWithMessage

@AndroidEntryPoint
class ListConversationFragment :
    BaseFragment<FragmentListConversationBinding, ListConversationViewModel>(
        FragmentListConversationBinding::inflate,
        ListConversationViewModel::class.java
    ), HistoryItemListener {

    /**
     * Created once per fragment instance, so it outlives any single view. The observer below
     * detaches it from the RecyclerView when that view is destroyed.
     */
    private val adapter = HistoryAdapter(0)

    override fun setupViews(view: View) {
        trackEvent("conver_trans_tap")
        logEvent("conver_trans_view")
        m_2.x(binding.ivBack) { onBackCallback() }
        addBackPressCallback { onBackCallback() }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ListConversationFragment.adapter
        }
        val recyclerView = binding.recyclerView
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                recyclerView.adapter = null
            }
        })
        adapter.setListener(this)
        m_2.y(binding.btnStartNewCon) {
            logEvent("conver_trans_start")
        }
        loadInterstitial(listOf("conversation-back", "conversation-start1"), "conversation-1ID_interstitial")
        loadRewarded("conversation-start2", "conversation-start2_rewarded")

        showNativeAd(
            "conversation",
            "conversation-1ID_native",
            false,
            null,
            null,
            binding.adViewGroup,
            binding.adPlaceholder,
            { }
        )

        // Launched in viewModelScope, so the fetch keeps running if the view is recreated and
        // stops only when the view model is cleared. Failures go to the view model's
        // exceptionHandler.
        viewModel.viewModelScope.launch(Dispatchers.IO + viewModel.exceptionHandler) {
            viewModel.fetchConversations()
        }
    }

    override fun observeData(view: View) {
        val conversations = viewModel.conversations
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                conversations.collect { list ->
                    adapter.items = list
                    // Every row is rebound on each emission, since the list is swapped without any
                    // diffing.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun onBackCallback() {
        back()
    }

    override fun onItemClick(item: ChatRoomWithMessage, position: Int) {
        val bundle = Bundle()
        // The destination must read the chat room under this same key.
        bundle.putParcelable("KEY_CHAT_ROOM", item.chatRoom)
        // Navigates with the selected chat room as argument.
        navigateOnResume(2131296799, 2131296347, bundle)
    }

    /**
     * Both events are logged at tap time, before the user answers the dialog. setDeleteData is
     * passed as the dialog's first action and is not called here.
     */
    override fun onDeleteClick(item: ChatRoomWithMessage) {
        logEvent("conver_delete_tap")
        logEvent("dialog_conver_del_show")
        val dialog = ConfirmDialog(
            getString(2131886237),
            { viewModel.setDeleteData(item.chatRoom) },
            { logEvent("conver_delete_yes") },
            { }
        )
        // Shown on the child fragment manager with an empty tag.
        dialog.show(childFragmentManager, "")
    }
}
