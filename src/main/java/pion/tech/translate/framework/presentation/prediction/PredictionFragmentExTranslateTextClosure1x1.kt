/*
 * Translates the text the fragment recognised, from the shared input language to the shared output
 * language, using the fragment's translate engine. On success it puts both the source text and its
 * translation into the binding. Failures are ignored, both in the engine's empty error callback
 * and inside runCatching.
 */
package pion.tech.translate.framework.presentation.prediction

import kotlinx.coroutines.CoroutineScope

internal class PredictionFragmentExTranslateTextClosure1x1(
    private val fragment: PredictionFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching also catches the exception from a null textRecognized, so the call then
        // simply does nothing.
        runCatching {
            val inputText = fragment.textRecognized!!
            val inputLang = fragment.commonViewModel.inputLanguage.value.code
            val outputLang = fragment.commonViewModel.outputLanguage.value.code
            fragment.translateEngine.translateText(
                inputText,
                inputLang,
                outputLang,
                { textTranslated ->
                    with(fragment) {
                        with(binding) {
                            tvInputTextTranslate.text = textRecognized
                            tvResultTranslate.text = textTranslated
                        }
                    }
                },
                {}
            )
        }
    }
}
