/*
 * Keeps the translate DAO and a selection-mode flag, starting false, that history actions set and
 * a collector observes.
 */
package app.history

import pion.tech.translate.framework.presentation.common.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import pion.tech.translate.framework.database.daointerface.TranslateDAO

class HistoryTranslateViewModel(
    val translateDAO: TranslateDAO,
) : BaseViewModel() {
    val selectionMode = MutableStateFlow(false)
}
