/*
 * Receives each emitted Language, shows its name and thumbnail in the fragment's input or output
 * views, and then calls the matching ViewModelFactoryHelper update for that side.
 */
package textTranslate

import android.support.v4.media.session.b_2
import databinding.FragmentTextTranslateBinding
import helper.ViewModelFactoryHelper
import kotlinx.coroutines.flow.FlowCollector
import app.ui.items.Language
import pion.tech.translate.framework.presentation.textTranslate.TextTranslateFragment

internal class LanguageFlowCollector(
    private val fragment: TextTranslateFragment,
    private val languageType: Int
) : FlowCollector<Language> {
    override suspend fun emit(value: Language) {
        // Type 0 targets the input views and any other value targets the output views.
        when (languageType) {
            0 -> {
                val binding = fragment.binding as FragmentTextTranslateBinding
                binding.inputLanguageName.setText(value.name)
                value.thumbnail.also {
                    b_2.k(it, binding.ivFlagInput)
                }
                // Runs after the views are set, on every emission, with no filtering of repeated
                // languages.
                ViewModelFactoryHelper.updateInputLanguage(fragment)
            }
            else -> {
                val binding = fragment.binding as FragmentTextTranslateBinding
                binding.outputLanguageName.setText(value.name)
                value.thumbnail.also {
                    b_2.k(it, binding.ivFlagOutput)
                }
                // The output side follows the same order: name, thumbnail, then the helper update.
                ViewModelFactoryHelper.updateOutputLanguage(fragment)
            }
        }
    }
}
