/*
 * Hilt-injected view model for the settings screen, adding nothing to BaseViewModel.
 */
package pion.tech.translate.framework.presentation.setting

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import pion.tech.translate.framework.presentation.common.BaseViewModel

@HiltViewModel
class SettingViewModel @Inject constructor() : BaseViewModel()
