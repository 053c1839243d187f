package pion.tech.pionbase.framework.presentation.iap

import javax.inject.Inject
import pion.tech.translate.framework.presentation.common.BaseViewModel

/**
 * The premium screen keeps its chosen plan in the fragment; this view model holds nothing.
 */
class IapViewModel @Inject constructor() : BaseViewModel()
