/*
 * Collects every emitted value with mode 2, which switches the fragment's text and photo tabs.
 */
package app.prediction.handlers

import kotlinx.coroutines.flow.Flow
import pion.tech.translate.framework.presentation.prediction.PredictionFragment

suspend fun Flow<Any?>.collectPredictionErrors(
    fragment: PredictionFragment
) = collect(
    PredictionStateCollector(
        fragment = fragment,
        mode = 2
    )
)
