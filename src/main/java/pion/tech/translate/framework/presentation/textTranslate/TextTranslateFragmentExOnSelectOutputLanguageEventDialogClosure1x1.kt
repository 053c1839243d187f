/*
 * Callback that takes the language picked in a dialog and stores it as the shared view model's
 * output language.
 */
package pion.tech.translate.framework.presentation.textTranslate

import pion.tech.translate.framework.presentation.model.Language

internal class TextTranslateFragmentExOnSelectOutputLanguageEventDialogClosure1x1(
    private val fragment: TextTranslateFragment
) : Function1<Language, Unit> {
    override fun invoke(language: Language) {
        fragment.commonViewModel.setOutputLanguage(language)
    }
}
