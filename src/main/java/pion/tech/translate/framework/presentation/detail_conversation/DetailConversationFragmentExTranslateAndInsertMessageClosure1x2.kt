/*
 * Acts as the translation-failure callback: it shows a toast and resets the view model's speaker
 * to None.
 */
package pion.tech.translate.framework.presentation.detail_conversation

import pion.tech.translate.util.displayToast

internal class DetailConversationFragmentExTranslateAndInsertMessageClosure1x2(private val fragment: DetailConversationFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.displayToast("Translate failure")
        fragment.viewModel.userInSession = UserInSession.None.type
    }
}
