/*
 * Collects every value of the flow with a TranslationFlowCollector bound to this fragment and code
 * 6.
 */
package library.ui

import app.flow.TranslationFlowCollector
import kotlinx.coroutines.flow.Flow
import pion.tech.translate.framework.presentation.library.LibraryFragment

suspend fun LibraryFragment.collectLibraryFlow(flow: Flow<*>) {
    flow.collect(TranslationFlowCollector(this, 6))
}
