package pion.tech.translate.framework.presentation.detail_conversation

import pion.tech.translate.framework.database.entities.Message
import pion.tech.translate.util.displayToast

/**
 * Success callback for a translation: it saves the raw text and the translated text as one
 * message, tagged with its speaker.
 */
internal class DetailConversationFragmentExTranslateAndInsertMessageClosure1x1(
    private val fragment: DetailConversationFragment,
    private val textRaw: String,
    private val inputLanguageCode: String,
    private val outputLanguageCode: String,
    private val userInSession: Int
) : (String) -> Unit {
    override fun invoke(textTranslate: String) {
        fragment.viewModel.insertMessage(
            chatRoomAlias = fragment.chatRoom,
            message = Message(
                textRaw = textRaw,
                textRawLangCode = inputLanguageCode,
                textTranslateLangCode = outputLanguageCode,
                textTranslate = textTranslate,
                userInSession = userInSession,
                timeStamp = System.currentTimeMillis()
            ),
            onInsertSuccess = { pairChatRoom ->
                fragment.setAlreadyShowAdsDialogIfNeed(true)
                fragment.chatRoom = pairChatRoom.first
                fragment.viewModel.getChatRoomWithMessage(fragment.chatRoom!!.id)
                fragment.viewModel.userInSession = UserInSession.None.type
            },
            onInsertFailure = {
                fragment.displayToast("Insert message failure")
                fragment.viewModel.userInSession = UserInSession.None.type
            }
        )
    }
}
