/*
 * Extension functions that wire up the translation history screen on HistoryTranslateFragment,
 * using its shared adapter, handler and runnable fields. The list shows entries from
 * commonViewModel.allTranslate, and a debounced search replaces the adapter's list with a filtered
 * copy. Select, cancel and delete buttons switch selection mode through
 * viewModel.isSelectingTranslate. The selected count and deletion read adapter.currentList, so
 * they act only on the entries currently shown.
 */
package pion.tech.translate.framework.presentation.historyTranslate

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import co.valretra.alllanguages.R
import co.valretra.alllanguages.databinding.FragmentHistoryTranslateBinding
import pion.tech.translate.framework.database.entities.Translate
import pion.tech.translate.framework.presentation.historyTranslate.dialog.DeleteConfirmDialog
import pion.tech.translate.util.setPreventDoubleClickScaleView

/**
 * Uses the fragment's own adapter field in a vertical list and registers the fragment as the
 * adapter's listener.
 */
fun HistoryTranslateFragment.setUpAdapter(){
    binding.rvMain.apply {
        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        adapter = this@setUpAdapter.adapter
    }
    adapter.setListener(this)
}

fun HistoryTranslateFragment.onBackEvent() {
    binding.ivBack.setPreventDoubleClickScaleView {
        findNavController().navigateUp()
    }
}

fun HistoryTranslateFragment.setUpSearchEngine() {
    binding.edtSearch.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            // Debounce the search so filtering runs only after typing pauses
            runnable?.let { handler.removeCallbacks(it) }
            // Each keystroke cancels the previously scheduled runnable, so only the last query
            // within 200 ms is run. The query reads allTranslate.value when it runs, not when the
            // key is typed.
            runnable = Runnable {
                // Matching ignores case and checks both the translated and the raw text. For
                // example, the query "ELL" matches raw text "hello". An empty query shows the hint
                // and restores the full list.
                if (s?.toString()?.isNotEmpty() == true) {
                    binding.llSearchHint.visibility = View.GONE
                    adapter.submitList(commonViewModel.allTranslate.value.filter {
                        (it.contentTranslate.lowercase().contains(s.toString().lowercase()) ||
                                it.contentRaw.lowercase().contains(s.toString().lowercase()))
                    })
                } else {
                    binding.llSearchHint.visibility = View.VISIBLE
                    adapter.submitList(commonViewModel.allTranslate.value)
                }
            }
            handler.postDelayed(runnable!!, 200)
        }

        override fun afterTextChanged(s: Editable?) {}

    })
}

fun HistoryTranslateFragment.setUpUiForCountTranslateSelected() {
    // Counts only entries in the shown list, so selected entries hidden by a search are left out.
    binding.tvCountSelected.text =
        "${adapter.currentList.count { it.isSelected }} ${getString(R.string.items_selected)}"
}

fun HistoryTranslateFragment.onSelectEvent() {
    binding.tvSelect.setPreventDoubleClickScaleView {
        viewModel.isSelectingTranslate.value = true
    }
}

fun HistoryTranslateFragment.onCancelSelectEvent() {
    binding.tvCancel.setPreventDoubleClickScaleView {
        viewModel.isSelectingTranslate.value = false
    }
}

fun HistoryTranslateFragment.onDeleteEvent() {
    binding.ivDelete.setPreventDoubleClickScaleView {
        // The selected entries are captured before the dialog opens, and each one is deleted by id
        // once the user confirms.
        val listTranslateNeedDelete = adapter.currentList.filter { it.isSelected }
        val dialog = DeleteConfirmDialog(getString(R.string.delete_translate_title), {
            listTranslateNeedDelete.forEach {translateNeedDelete->
                commonViewModel.deleteTranslate(translateNeedDelete.id) {

                }
            }
            // Selection mode ends whether the user confirms or cancels.
            viewModel.isSelectingTranslate.value = false
        }, {
            viewModel.isSelectingTranslate.value = false
        })
        dialog.show(childFragmentManager, "")
    }
}
