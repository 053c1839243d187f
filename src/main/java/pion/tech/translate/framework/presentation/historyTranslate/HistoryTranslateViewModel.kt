/*
 * Holds the history screen's selection-mode flag, which starts as false, as a mutable flow. The
 * fragment sets it from its select, cancel and delete handlers.
 */
package pion.tech.translate.framework.presentation.historyTranslate

import kotlinx.coroutines.flow.MutableStateFlow
import pion.tech.translate.framework.database.daointerface.TranslateDAO
import pion.tech.translate.framework.presentation.common.BaseViewModel
import javax.inject.Inject

class HistoryTranslateViewModel @Inject constructor(
    private val translateDAO: TranslateDAO
) : BaseViewModel() {
    val isSelectingTranslate = MutableStateFlow(false)
}
