/*
 * Receives a finished translation and stores it as a message. The message is built from the raw
 * text, language codes and speaker captured at construction, plus the translated text and the
 * current time. After a successful insert, it calls setAlreadyShowAdsDialogIfNeed(true), adopts
 * the first element of the returned pair as the fragment's chat room, and reloads that room's
 * messages by id. Either outcome, success or failure, leaves userInSession at None; failure also
 * shows a toast.
 */
package pion.tech.translate.framework.presentation.detail_conversation

import pion.tech.translate.framework.database.entities.Message
import pion.tech.translate.util.displayToast

internal class DetailConversationFragmentExTranslateAndInsertMessageClosure1x1(
    private val fragment: DetailConversationFragment,
    private val textRaw: String,
    private val inputLanguageCode: String,
    private val outputLanguageCode: String,
    private val userInSession: Int
) : (String) -> Unit {
    override fun invoke(textTranslate: String) {
        fragment.viewModel.insertMessage(
            chatRoom = fragment.chatRoom,
            message = Message(
                contentRaw = textRaw,
                inputLanguageCode = inputLanguageCode,
                outputLanguageCode = outputLanguageCode,
                contentTranslate = textTranslate,
                typePerson = userInSession,
                createAt = System.currentTimeMillis()
            ),
            onSuccess = { pairChatRoom ->
                fragment.setAlreadyShowAdsDialogIfNeed(true)
                fragment.chatRoom = pairChatRoom.first
                fragment.viewModel.getChatRoomWithMessage(fragment.chatRoom!!.id)
                fragment.viewModel.userInSession = UserInSession.None.type
            },
            onFailure = {
                fragment.displayToast("Insert message failure")
                fragment.viewModel.userInSession = UserInSession.None.type
            }
        )
    }
}
