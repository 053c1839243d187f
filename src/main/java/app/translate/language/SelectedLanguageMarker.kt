/*
 * Maps every language through withSelected, flagging only those whose code equals selectedCode.
 */
package app.translate.language

import app.ui.items.Language

class SelectedLanguageMarker(
    private val languages: List<Language>,
    private val selectedCode: String?,
) {
    fun mark(): List<Language> {
        return languages.map {
            it.withSelected(it.codeLanguage == selectedCode)
        }
    }
}
