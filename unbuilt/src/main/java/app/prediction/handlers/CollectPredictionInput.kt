/*
 * Collects the flow with mode 1, so each emitted Language updates the fragment's output-language
 * views.
 */
package app.prediction.handlers

import kotlinx.coroutines.flow.Flow
import pion.tech.translate.framework.presentation.prediction.PredictionFragment

suspend fun Flow<Any?>.collectPredictionInput(
    fragment: PredictionFragment
) = collect(
    PredictionStateCollector(
        fragment = fragment,
        mode = 1
    )
)
