/*
 * Applies each emitted language to the camera screen. Kind 0 treats it as the input language: it
 * replaces the fragment's TextAnalyzer with one built with options for that language and updates
 * the input label. Any other kind only updates the output label and the current analyzer's output
 * code.
 */
package app.ads.callback

import app.camera.TextAnalyzer
import app.ui.items.Language
import kotlinx.coroutines.flow.FlowCollector
import pion.tech.translate.framework.presentation.camera.CameraFragment

class CameraStateCollector(
    private val fragment: CameraFragment,
    private val kind: Int,
) : FlowCollector<Language> {
    override suspend fun emit(value: Language) {
        if (kind == 0) {
            val languageIdentifier = value.codeLanguage
            // Read before the analyzer is replaced, because the new instance would otherwise lose
            // the chosen output code; it is null when no analyzer existed yet, and then nothing is
            // copied.
            val previousOutputCode = fragment.textAnalyzer?.outputLanguageCode

            // Analyzer options are chosen by the input language code.
            fragment.textAnalyzer =
                TextAnalyzer(
                    fragment.requireContext(),
                    fragment,
                    when (languageIdentifier) {
                        "zh-CN", "zh-TW" -> C5.a_2()
                        "hi", "ne", "mr" -> D5.a_2()
                        "ja" -> F5.a_2()
                        "ko" -> G5.a_2()
                        else -> H5.a_2()
                    },
                )
            fragment.binding.tvinputLanguage.text = value.name
            fragment.textAnalyzer?.inputLanguageCode = value.codeLanguage
            if (previousOutputCode != null) fragment.textAnalyzer?.outputLanguageCode = previousOutputCode
        } else {
            fragment.binding.tvoutputLanguage.text = value.name
            fragment.textAnalyzer?.outputLanguageCode = value.codeLanguage
        }
    }
}
