/*
 * Handles text entered for the left person. It records the left person as the speaker in the view
 * model, takes the left language as the source and the right language as the target, and passes
 * the text to the fragment's translateAndInsertMessage. It then clears the speaker to None.
 */
package pion.tech.translate.framework.presentation.detail_conversation

internal class DetailConversationFragmentExInputLeftEventClosure1x2(private val fragment: DetailConversationFragment) :
    (String) -> Unit {
    override fun invoke(text: String) {
        fragment.viewModel.userInSession = UserInSession.LeftPerson.type
        val userInSession = fragment.viewModel.userInSession
        // The speaking person's language is the source, the other person's the target
        val inputLanguageCode: String =
            if (userInSession == UserInSession.LeftPerson.type) fragment.viewModel.leftPersonLanguage.value.code
            else fragment.viewModel.rightPersonLanguage.value.code
        // For example, with left language code en and right language code fr, the input is en and
        // the output is fr.
        val outputLanguageCode: String =
            if (userInSession == UserInSession.LeftPerson.type) fragment.viewModel.rightPersonLanguage.value.code
            else fragment.viewModel.leftPersonLanguage.value.code
        // A speaker of None has no language pair, so nothing is sent.
        if (userInSession != UserInSession.None.type) {
            fragment.translateAndInsertMessage(
                text,
                inputLanguageCode,
                outputLanguageCode,
                userInSession
            )
            fragment.viewModel.userInSession = UserInSession.None.type
        }
    }
}
