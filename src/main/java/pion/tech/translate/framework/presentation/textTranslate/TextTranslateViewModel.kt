/*
 * Stores a Translate record through the DAO on an IO coroutine. It then reports the outcome on the
 * main thread through exactly one of two callbacks.
 */
package pion.tech.translate.framework.presentation.textTranslate

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pion.tech.translate.framework.database.daointerface.TranslateDAO
import pion.tech.translate.framework.database.entities.Translate
import pion.tech.translate.framework.presentation.common.BaseViewModel

class TextTranslateViewModel @Inject constructor(
    private val translateDAO: TranslateDAO
) : BaseViewModel() {
    fun saveTranslate(
        translate: Translate,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        // The job belongs to viewModelScope, so clearing the view model cancels it, and then
        // neither callback may run.
        viewModelScope.launch(Dispatchers.IO) {
            // The success callback sits inside runCatching, so an exception thrown by onSuccess
            // also leads to onFailure being called.
            runCatching {
                // The insert result is discarded, so an empty result still counts as success.
                translateDAO.insert(translate).firstOrNull()
                withContext(Dispatchers.Main) {
                    onSuccess.invoke()
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    onFailure.invoke()
                }
            }
        }
    }
}
