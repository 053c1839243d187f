/*
 * Stores a Translate row through TranslateDAO, running in the viewModelScope that BaseViewModel
 * provides. saveTranslate moves the insert onto the IO dispatcher and reports back by calling a
 * plain callback on the main dispatcher. Callers pass their success and failure actions as
 * function objects.
 */
package textTranslate

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pion.tech.translate.framework.database.daointerface.TranslateDAO
import pion.tech.translate.framework.database.entities.Translate
import pion.tech.translate.framework.presentation.common.BaseViewModel

class TranslateHistoryRepository(
    val translateDAO: TranslateDAO
): BaseViewModel() {

    // Inserts on the IO dispatcher, then reports the outcome on the main thread.
    fun saveTranslate(translate: Translate, onSuccess: () -> Unit, onFailure: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // The insert's result is only passed to firstOrNull and then dropped, so an empty
                // result still counts as success; only a thrown exception reaches onFailure.
                translateDAO.insert(translate).firstOrNull()
                withContext(Dispatchers.Main) {
                    onSuccess()
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    onFailure()
                }
            }
        }
    }
}
