/*
 * Collects the flow with a TRANSLATE_LIST collector; each value must be a List<Translate>,
 * suspending until cancelled.
 */
package app.history

import kotlinx.coroutines.flow.MutableStateFlow
import pion.tech.translate.framework.presentation.historyTranslate.HistoryTranslateFragment

suspend fun observeTranslateListSuspend(
    flow: MutableStateFlow<*>,
    fragment: HistoryTranslateFragment,
) = flow.collect(HistoryTranslateCollector(fragment, HubFlowState.TRANSLATE_LIST))
