/*
 * Collects the flow with mode 0, so each emitted Language updates the input-language views and the
 * recognizer.
 */
package app.prediction.handlers

import kotlinx.coroutines.flow.Flow
import pion.tech.translate.framework.presentation.prediction.PredictionFragment

suspend fun Flow<Any?>.collectPredictionOutput(
    fragment: PredictionFragment
) = collect(
    PredictionStateCollector(
        fragment = fragment,
        mode = 0
    )
)
