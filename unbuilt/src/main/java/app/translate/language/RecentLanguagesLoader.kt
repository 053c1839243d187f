/*
 * Fills the view model's recentLanguages with registry languages whose codes match each value from
 * R(). It keeps that order and drops values without a registry match. loadRecent is a companion
 * shortcut that builds a loader and calls load.
 */
package app.translate.language

import app.ui.items.LanguageRegistry

class RecentLanguagesLoader(private val viewModel: LanguageViewModel) {

    suspend fun load() {
        viewModel.recentLanguages.value =
            com.bumptech.glide.d_2.R().mapNotNull { code ->
                LanguageRegistry.languages.firstOrNull { it.codeLanguage == code }
            }
    }

    companion object {
        suspend fun loadRecent(viewModel: LanguageViewModel) {
            RecentLanguagesLoader(viewModel).load()
        }
    }
}
