/*
 * Hilt view model for the prediction screen that adds nothing to BaseViewModel.
 */
package pion.tech.translate.framework.presentation.prediction

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import pion.tech.translate.framework.presentation.common.BaseViewModel

@HiltViewModel
class PredictionViewModel @Inject constructor(
) : BaseViewModel()
