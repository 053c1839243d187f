/*
 * Receives flow emissions for the history fragment and applies them to its adapter and binding,
 * with the HubFlowState given at construction deciding how each value is read. A list is handed to
 * the adapter, while a boolean switches select mode, clears ticks and swaps the select, cancel and
 * share-bar views.
 */
package app.history

import android.view.View
import app.util.refreshActionBar
import kotlinx.coroutines.flow.FlowCollector
import pion.tech.translate.framework.database.entities.Translate
import pion.tech.translate.framework.presentation.historyTranslate.HistoryTranslateFragment

enum class HubFlowState { TRANSLATE_LIST, SELECT_MODE }

class HistoryTranslateCollector(
    private val fragment: HistoryTranslateFragment,
    private val state: HubFlowState
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (state) {
            // Unchecked cast, so a flow collected in this state must emit List<Translate> values.
            HubFlowState.TRANSLATE_LIST -> fragment.adapter.submitList(value as List<Translate>)
            HubFlowState.SELECT_MODE -> {
                val isSelect = value as Boolean
                // Switching the mode always clears any previous selection
                for (translate in fragment.adapter.currentList) {
                    translate.isSelected = false
                }
                fragment.adapter.isSelectMode = isSelect
                // Full refresh, since the mode and every row's tick may change in one step.
                fragment.adapter.notifyDataSetChanged()
                fragment.refreshActionBar()
                fragment.binding.apply {
                    if (isSelect) {
                        // In select mode Select is hidden and Cancel and the share bar are shown;
                        // the else branch reverses all three.
                        tvSelect.visibility = View.GONE
                        tvCancel.visibility = View.VISIBLE
                        clShareBar.visibility = View.VISIBLE
                    } else {
                        tvSelect.visibility = View.VISIBLE
                        tvCancel.visibility = View.GONE
                        clShareBar.visibility = View.GONE
                    }
                }
            }
        }
    }
}
