/*
 * Asks the fragment's stateHolder to translate text from the input language into the output
 * language. Results go to TranslateResultCallback with code 1, and failures to CloseAction(13).
 */
package textTranslate

import translation.CloseAction
import pion.tech.translate.framework.presentation.textTranslate.TextTranslateFragment

suspend fun TranslateTopRequest(fragment: TextTranslateFragment, text: String) {
    fragment.stateHolder.translate(
        input = text,
        source = fragment.viewModel.inputLanguage.value.codeLanguage,
        target = fragment.viewModel.outputLanguage.value.codeLanguage,
        callback = TranslateResultCallback(fragment, text, 1),
        failure = CloseAction(13)
    )
}
