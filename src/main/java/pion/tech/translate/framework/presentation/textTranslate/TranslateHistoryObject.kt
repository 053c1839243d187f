/*
 * Immutable record of one translation's two language codes and texts, built by the translate
 * callbacks.
 */
package pion.tech.translate.framework.presentation.textTranslate

data class TranslateHistoryObject(
    val topCode: String,
    val topText: String,
    val bottomCode: String,
    val bottomText: String
)
