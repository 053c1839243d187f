/*
 * Called with a Language picked in the output language dialog, it sets the output language on the
 * fragment's shared view model.
 */
package pion.tech.translate.framework.presentation.prediction

import pion.tech.translate.framework.presentation.model.Language

internal class PredictionFragmentExOnChangeOutLanguageEventDialogClosure1x1(
    private val fragment: PredictionFragment
) : (Language) -> Unit {
    override fun invoke(language: Language) {
        fragment.commonViewModel.setOutputLanguage(language)
    }
}
