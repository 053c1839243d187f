/*
 * Extension functions that wire ZenvoTecFragment's views to its adapter and view model. They cover
 * the vertical list, back navigation, the selected-items label, a debounced search over chat
 * rooms, and switching selection mode on or off. All of them use the fragment's binding, adapter
 * and viewModel, and the search also uses its handler and runnable fields, so those must exist
 * before these are called.
 */
package pion.tech.translate.framework.presentation.zenvoTec

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import co.valretra.alllanguages.R
import pion.tech.translate.util.setPreventDoubleClickScaleView

@SuppressLint("ClickableViewAccessibility")
fun ZenvoTecFragment.setUpAdapter() {
    binding.rvMain.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    binding.rvMain.adapter = adapter
    // The fragment itself receives the adapter's callbacks.
    adapter.setListener(this)
}
fun ZenvoTecFragment.onBackEvent() {
    binding.ivBack.setPreventDoubleClickScaleView {
        findNavController().navigateUp()
    }
}

@SuppressLint("SetTextI18n")
fun ZenvoTecFragment.setUpUiForCountTranslateSelected() {
    // The count uses the adapter's current list, which is the filtered list while a search is
    // active; for example, 3 selected rooms show as "3 " followed by the items_selected string.
    binding.tvCountSelected.text = adapter.currentList.count { it.isSelected }.toString() + " " + getString(
        R.string.items_selected)
}

fun ZenvoTecFragment.setUpSearchEngine() {
    binding.edtSearch.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun afterTextChanged(p0: Editable?) {}

        override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // Debounce: only the last change within 200 ms runs the search
            runnable?.let { handler.removeCallbacks(it) }
            runnable = Runnable {
                // Empty text brings back the hint and the full list.
                if (text.toString().isNotEmpty() && text != null) {
                    binding.llSearchHint.visibility = View.GONE
                    // A room matches when any of its messages contains the query in its translated
                    // or raw text, ignoring case; for example, "Hi" matches "say hi". The list is
                    // read when the search runs, not when the key was typed.
                    val list = viewModel.allChatRoomWithMessage.value.filter { item ->
                        item.listMessage.any { message ->
                            message.contentTranslate.lowercase().contains(text.toString().lowercase()) || message.contentRaw.lowercase().contains(text.toString().lowercase())
                        }
                    }
                    adapter.submitList(list)
                } else {
                    binding.llSearchHint.visibility = View.VISIBLE
                    adapter.submitList(viewModel.allChatRoomWithMessage.value)
                }
            }
            handler.postDelayed(runnable!!, 200)
        }
    })
}
fun ZenvoTecFragment.onSelectEvent() {
    binding.tvSelect.setPreventDoubleClickScaleView {
        // Selection mode is stored in the view model, not on the views, so whatever observes
        // isSelectingTranslate updates the screen.
        viewModel.isSelectingTranslate.value = true
    }
}

fun ZenvoTecFragment.onCancelSelectEvent() {
    binding.tvCancel.setPreventDoubleClickScaleView {
        viewModel.isSelectingTranslate.value = false
    }
}
