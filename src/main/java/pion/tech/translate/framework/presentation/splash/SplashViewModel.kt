/*
 * Injectable view model for the splash screen, holding no state.
 */
package pion.tech.translate.framework.presentation.splash

import javax.inject.Inject
import pion.tech.translate.framework.presentation.common.BaseViewModel

class SplashViewModel @Inject constructor() : BaseViewModel() {

}
