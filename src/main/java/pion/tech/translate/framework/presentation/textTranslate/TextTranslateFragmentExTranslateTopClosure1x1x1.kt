/*
 * Handles a finished translation by writing the result into the fragment's bottom text field.
 * Unless a one-shot skip flag is cleared, it records a history entry with the source string as top
 * text.
 */
package pion.tech.translate.framework.presentation.textTranslate

internal class TextTranslateFragmentExTranslateTopClosure1x1x1(
    private val fragment: TextTranslateFragment,
    private val stringNeedToTranslate: String
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        fragment.safeSetBotText(text)
        // When the flag is false, no entry is added and the flag resets to true, so only one
        // result is skipped. Both language codes use !!, so a missing language or code throws
        // here.
        if (fragment.needAddToListTextTranslated) {
            fragment.listHistoryTranslate.add(
                TranslateHistoryObject(
                    fragment.commonViewModel.inputLanguage.value!!.code!!,
                    stringNeedToTranslate,
                    fragment.commonViewModel.outputLanguage.value!!.code!!,
                    text
                )
            )
        } else {
            fragment.needAddToListTextTranslated = true
        }
    }
}
