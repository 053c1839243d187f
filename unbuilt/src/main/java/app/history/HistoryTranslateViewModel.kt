package app.history

import app.ui2.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import pion.tech.translate.framework.database.daointerface.TranslateDAO

class HistoryTranslateViewModel(
    val translateDAO: TranslateDAO,
) : BaseViewModel() {
    /**
     * Starts false, so the screen opens outside select mode.
     */
    val selectionMode = MutableStateFlow(false)
}
