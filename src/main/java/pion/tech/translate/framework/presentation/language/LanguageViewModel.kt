/*
 * Declares an injectable view model with no members beyond BaseViewModel's.
 */
package pion.tech.translate.framework.presentation.language

import javax.inject.Inject

import pion.tech.translate.framework.presentation.common.BaseViewModel

class LanguageViewModel @Inject constructor() : BaseViewModel()
