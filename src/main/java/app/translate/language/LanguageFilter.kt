/*
 * Builds the lists a language picker shows. One is a case-insensitive name search and the other
 * removes excluded entries. Both re-flag each result so only the language whose code equals
 * selectedCode is marked selected.
 */
package app.translate.language

import app.ui.items.Language

class LanguageFilter {

    fun filter(
        languages: List<Language>,
        query: String?,
        selectedCode: String?,
    ): List<Language>? {
        // A null or empty query returns null, not an empty list, so a caller can tell "no search"
        // from "no matches".
        if (query.isNullOrEmpty()) return null
        return languages
            .filter { it.name.lowercase().contains(query.lowercase()) }
            .map { it.withSelected(it.codeLanguage == selectedCode) }
    }

    fun filterExcluding(
        languages: List<Language>,
        excluded: List<Language>,
        selectedCode: String?,
    ): List<Language> {
        return languages
            .filterNot { it in excluded }
            .map { it.withSelected(it.codeLanguage == selectedCode) }
    }
}
