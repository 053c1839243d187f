/*
 * Common abstract ViewModel parent; adds no members of its own.
 */
package pion.tech.translate.framework.presentation.common

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel()
