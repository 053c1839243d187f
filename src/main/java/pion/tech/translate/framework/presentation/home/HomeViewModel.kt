/*
 * A Hilt-injected view model for the home screen with no state of its own.
 */
package pion.tech.translate.framework.presentation.home

import javax.inject.Inject
import pion.tech.translate.framework.presentation.common.BaseViewModel

class HomeViewModel @Inject constructor(
) : BaseViewModel() {

}
