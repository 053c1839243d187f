/*
 * Empty view model injected by Hilt, holding no state for the noted tab.
 */
package pion.tech.translate.framework.presentation.home.pager.pagerNoted

import javax.inject.Inject
import pion.tech.translate.framework.presentation.common.BaseViewModel

class PagerNotedViewModel @Inject constructor() : BaseViewModel() {
}
