/*
 * Turns each history-screen button event into a no-argument callback, where the enum value chosen
 * at construction decides what happens on invoke. The callback can navigate back, switch the view
 * model's selection flag, or open a confirm dialog for the ticked records. The dialog's confirm
 * and dismiss callbacks are further instances of this class, and both end selection mode.
 */
package app.history

import app.dialog.ConfirmDialog
import app.ui.adapters.ActionDispatcher
import pion.tech.translate.R
import pion.tech.translate.framework.presentation.historyTranslate.HistoryTranslateFragment

enum class HistoryHubAction { BACK, SHOW_SELECT, DELETE_SELECTED, CANCEL_SELECT, DELETE_CONFIRMED, DELETE_DISMISSED }

class HistoryTranslateActions(
    private val fragment: HistoryTranslateFragment,
    private val action: HistoryHubAction
) : () -> Unit {
    override fun invoke() {
        when (action) {
            HistoryHubAction.BACK -> com.bumptech.glide.d_2.N(fragment).p()
            // Assumes the fragment's view model is a HistoryTranslateViewModel; any other type
            // throws ClassCastException here.
            HistoryHubAction.SHOW_SELECT -> (fragment.viewModel as HistoryTranslateViewModel).selectionMode.value = true
            HistoryHubAction.DELETE_SELECTED -> {
                // Snapshot of the rows ticked in the adapter at click time; with none ticked the
                // list is empty and the dialog still opens.
                val selected = fragment.adapter.currentList.filter { it.isSelected }
                ConfirmDialog(
                    fragment.getString(R.string.delete_records),
                    ActionDispatcher(6, selected, fragment),
                    HistoryTranslateActions(fragment, HistoryHubAction.DELETE_CONFIRMED),
                    HistoryTranslateActions(fragment, HistoryHubAction.DELETE_DISMISSED)
                ).show(fragment.childFragmentManager, "")
            }
            // Cancel, confirm and dismiss all write false, so the collector leaves select mode
            // however the dialog closes.
            HistoryHubAction.CANCEL_SELECT -> (fragment.viewModel as HistoryTranslateViewModel).selectionMode.value = false
            HistoryHubAction.DELETE_CONFIRMED -> (fragment.viewModel as HistoryTranslateViewModel).selectionMode.value = false
            HistoryHubAction.DELETE_DISMISSED -> (fragment.viewModel as HistoryTranslateViewModel).selectionMode.value = false
        }
    }
}
