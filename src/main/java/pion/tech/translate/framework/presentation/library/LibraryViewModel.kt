/*
 * Holds the library screen's selection-mode flag as a state flow, starting false, which the
 * fragment sets and reads directly.
 */
package pion.tech.translate.framework.presentation.library

import kotlinx.coroutines.flow.MutableStateFlow
import pion.tech.translate.framework.presentation.common.BaseViewModel
import javax.inject.Inject

class LibraryViewModel @Inject constructor() : BaseViewModel() {
    private val _isSelectingImage = MutableStateFlow(false)
    fun isSelectingImage() = _isSelectingImage
}
