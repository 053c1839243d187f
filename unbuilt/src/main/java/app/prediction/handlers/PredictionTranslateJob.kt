/*
 * Sends the stored inputText to fragment.translator with the source and target language codes.
 * PredictionObserver with id 2 receives the translated String and fills both text views, and
 * CloseAction(3) is passed as the last argument.
 */
package app.prediction.handlers

import translation.CloseAction
import app.ui.items.Language

import pion.tech.translate.framework.presentation.prediction.PredictionFragment

internal suspend fun PredictionTranslateJob(fragment: PredictionFragment) {
    try {
        fragment.translator.translate(
            fragment.inputText!!,
            (fragment.viewModel.sourceLanguage.value as Language).codeLanguage,
            (fragment.viewModel.targetLanguage.value as Language).codeLanguage,
            PredictionObserver(fragment, 2),
            CloseAction(3)
        )
    } catch (ex: Throwable) {
        // failures are dropped silently
    }
}
