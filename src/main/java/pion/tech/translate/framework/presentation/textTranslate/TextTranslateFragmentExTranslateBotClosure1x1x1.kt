/*
 * Handles a finished translation by writing the result into the fragment's top text field. Unless
 * a one-shot skip flag is cleared, it also records a history entry that pairs the result with the
 * source string.
 */
package pion.tech.translate.framework.presentation.textTranslate

internal class TextTranslateFragmentExTranslateBotClosure1x1x1(
    private val fragment: TextTranslateFragment,
    private val stringNeedToTranslate: String
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        fragment.safeSetTopText(text)
        // When the flag is false, no entry is added and the flag resets to true, so only one
        // result is skipped. Both language codes use !!, so a missing language or code throws
        // here.
        if (fragment.needAddToListTextTranslated) {
            fragment.listHistoryTranslate.add(
                TranslateHistoryObject(
                    fragment.commonViewModel.inputLanguage.value!!.code!!,
                    text,
                    fragment.commonViewModel.outputLanguage.value!!.code!!,
                    stringNeedToTranslate
                )
            )
        } else {
            fragment.needAddToListTextTranslated = true
        }
    }
}
