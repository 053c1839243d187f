/*
 * Suspend extension that passes lifecycleOwner and m_2.STARTED to W_2.k, with a block that runs
 * CollectPredictionErrors on the given flow and fragment.
 */
package app.prediction.handlers

import S7.e0

import androidx.lifecycle.W_2
import androidx.lifecycle.m_2
import androidx.lifecycle.u_2

import pion.tech.translate.framework.presentation.prediction.PredictionFragment

internal suspend fun PredictionFragment.PredictionLifecycleCollector(lifecycleOwner: u_2, flow: e0, fragment: PredictionFragment) {
        W_2.k(lifecycleOwner, m_2.STARTED, { CollectPredictionErrors(flow, fragment) })
}
