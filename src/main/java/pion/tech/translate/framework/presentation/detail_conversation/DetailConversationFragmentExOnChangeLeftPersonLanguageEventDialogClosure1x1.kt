/*
 * Applies a language chosen for the left person. It stores the language in the view model, then
 * inserts a message into the fragment's current chat room that announces the new language name,
 * with the speaker set to None and the current time. On success, the fragment takes the first
 * element of the returned pair as its chat room and reloads that room's messages by id. On
 * failure, it shows an error toast and clears the speaker.
 */
package pion.tech.translate.framework.presentation.detail_conversation

import co.valretra.alllanguages.R
import pion.tech.translate.framework.database.entities.Message
import pion.tech.translate.framework.presentation.model.Language
import pion.tech.translate.util.displayToast

internal class DetailConversationFragmentExOnChangeLeftPersonLanguageEventDialogClosure1x1(private val fragment: DetailConversationFragment) :
    (Language) -> Unit {
    override fun invoke(it: Language) {
        fragment.viewModel.setLeftPersonLanguage(it)
        // The announced name is read from leftPersonLanguage after the setter call above.
        fragment.viewModel.insertMessage(
            chatRoom = fragment.chatRoom,
            message = Message.generateMessage(
                UserInSession.None.type,
                System.currentTimeMillis(),
                fragment.getString(
                    R.string.p1_change_language_to,
                    fragment.viewModel.leftPersonLanguage.value.name
                )!!
            ),
            onSuccess = { pairChatRoom ->
                fragment.chatRoom = pairChatRoom.first
                fragment.viewModel.getChatRoomWithMessage(fragment.chatRoom!!.id)
            },
            onFailure = {
                fragment.displayToast(R.string.something_error)
                fragment.viewModel.userInSession = UserInSession.None.type
            }
        )
    }
}
