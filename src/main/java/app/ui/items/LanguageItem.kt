/*
 * Immutable checkbox row for a language. withChecked returns a copy that changes only isChecked.
 */
package app.ui.items

data class LanguageItem(
    val languageName: String,
    val languageCode: String,
    val isChecked: Boolean,
    val thumbnail: String
) {
    fun withChecked(isChecked: Boolean): LanguageItem {
        return LanguageItem(this.languageName, this.languageCode, isChecked, this.thumbnail)
    }
}
