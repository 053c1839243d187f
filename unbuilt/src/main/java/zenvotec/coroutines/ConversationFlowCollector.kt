/*
 * Applies values from a flow to the history fragment, with `mode` choosing how each value is read.
 * Mode 0 treats the value as a list of chat rooms and submits the filtered list to the adapter.
 * Any other mode treats it as a boolean selection flag. It then resets row selection and switches
 * the toolbar views. The value is cast unchecked, so the flow's type must match the mode, or the
 * cast fails at runtime.
 */
package zenvotec.coroutines

import android.util.Log
import android.view.View

import common.HistoryConversationFragmentHelper

import kotlinx.coroutines.flow.FlowCollector

import pion.tech.translate.framework.database.entities.ChatRoomWithMessage
import pion.tech.translate.framework.presentation.zenvoTec.ZenvoTecFragment

class ConversationFlowCollector(
    private val fragment: ZenvoTecFragment,
    private val mode: Int
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        when (mode) {

            0 -> {
                val mappedList = value as List<ChatRoomWithMessage>

                Log.d("asgawggaawg", "subscribeObserver: $mappedList")

                // A room is kept only if at least one message has a non-blank `contentTranslate`;
                // a room with no messages, or only blank translations, is dropped.
                val filteredList = mappedList.filter { vm ->
                    vm.listMessage.any { message ->
                        !message.contentTranslate.isBlank()
                    }
                }
                fragment.adapter.submitList(filteredList)
            }

            else -> {
                val enableSelect = value as Boolean
                val list = fragment.adapter.currentList

                // Every row's selection is cleared on each toggle, so turning the mode on or off
                // always starts with nothing selected.
                list.forEach { it.selected = false }
                fragment.adapter.selectionMode = enableSelect
                // The selection flag affects how every row is bound, so the whole list is redrawn
                // rather than single items.
                fragment.adapter.notifyDataSetChanged()

                HistoryConversationFragmentHelper.updateSelectionUi(fragment)

                // Select and Cancel are shown in turn, and the share bar is visible only while
                // selection is on.
                if (enableSelect) {
                    fragment.binding.tvSelect.visibility = View.GONE
                    fragment.binding.tvCancel.visibility = View.VISIBLE
                    fragment.binding.clShareBar.visibility = View.VISIBLE
                } else {
                    fragment.binding.tvSelect.visibility = View.VISIBLE
                    fragment.binding.tvCancel.visibility = View.GONE
                    fragment.binding.clShareBar.visibility = View.GONE
                }
            }
        }
    }
}
