/*
 * Holds one translation pair: a language code and text for the top and bottom sides.
 */
package textTranslate

data class TranslateHistoryObject(
    val topCode: String,
    val topText: String,
    val bottomCode: String,
    val bottomText: String
)
