/*
 * Holds no state or logic of its own; OnboardFragment obtains it as its injected BaseViewModel
 * subclass.
 */
package pion.tech.translate.framework.presentation.onboard

import javax.inject.Inject
import pion.tech.translate.framework.presentation.common.BaseViewModel

class OnboardViewModel @Inject constructor() : BaseViewModel()
