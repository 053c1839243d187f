/*
 * Asks the fragment's stateHolder to translate text from the output language into the input
 * language. Results go to TranslateResultCallback with code 0, and failures to CloseAction(12).
 */
package textTranslate

import translation.CloseAction
import pion.tech.translate.framework.presentation.textTranslate.TextTranslateFragment

suspend fun TranslateBottomRequest(fragment: TextTranslateFragment, text: String) {
    fragment.stateHolder.translate(
        input = text,
        source = fragment.viewModel.outputLanguage.value.codeLanguage,
        target = fragment.viewModel.inputLanguage.value.codeLanguage,
        callback = TranslateResultCallback(fragment, text, 0),
        failure = CloseAction(12)
    )
}
