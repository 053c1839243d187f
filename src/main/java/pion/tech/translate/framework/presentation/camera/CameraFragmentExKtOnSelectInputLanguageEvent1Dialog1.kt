/*
 * Callback that stores the chosen language as the input language in the fragment's
 * commonViewModel, for places that expect a (Language) -> Unit.
 */
package pion.tech.translate.framework.presentation.camera

import pion.tech.translate.framework.presentation.model.Language

internal class CameraFragmentExKtOnSelectInputLanguageEvent1Dialog1(private val fragment: CameraFragment) :
    Function1<Language, Unit> {
    override fun invoke(it: Language) {
        fragment.commonViewModel.setInputLanguage(it)
    }

}
