/*
 * Runs collectPredictionInput (mode 1, output-language views) each time the owner reaches STARTED
 * and cancels it when the owner drops below STARTED. The call suspends until the lifecycle is
 * destroyed.
 */
package app.prediction.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import pion.tech.translate.framework.presentation.prediction.PredictionFragment

suspend fun Flow<Any?>.launchPredictionInput(
    lifecycleOwner: LifecycleOwner,
    fragment: PredictionFragment
) = lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    collectPredictionInput(fragment = fragment)
}
