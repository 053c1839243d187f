/*
 * Serves as a one-argument callback whose behaviour is picked by callbackType. Types 0 and 1 take
 * a String, set a side in the viewModel and pass the text with two language codes to c_2.x. Types
 * 2 and 3 take a Language, store it as the output or input language unless it matches the other
 * one, and then post a tutorial message. Types 4, 5 and every other value take a Pair whose first
 * item becomes the fragment's chatRoom, and that room is then observed. Each call reads and writes
 * shared state in the fragment's viewModel and its chatRoom field.
 */
package conversation.tasks

import app.ui.items.Language
import pion.tech.translate.R
import pion.tech.translate.framework.database.entities.ChatRoom
import pion.tech.translate.framework.database.entities.Message
import pion.tech.translate.framework.presentation.detail_conversation.DetailConversationFragment
import app.barcode.c_2

class DetailConversationCallbacks(
    private val conversationFragment: DetailConversationFragment,
    private val callbackType: Int
) : (Any?) -> Unit {
    /**
     * callbackType is fixed at construction, so result must be of the type that branch casts to
     * (String, Language or Pair); any other type makes the cast throw ClassCastException.
     */
    override fun invoke(result: Any?) {
        when (callbackType) {
            0 -> {
                val text = result as String
                conversationFragment.logEvent("dialog_conver_done_tap")
                val viewModel = conversationFragment.viewModel
                // With side 2 the source code comes from targetLanguage and the target code from
                // sourceLanguage, so the direction is reversed: with source "en" and target "fr"
                // the call becomes x(fragment, text, "fr", "en", 2).
                viewModel.selectedSide = 2
                val side = viewModel.selectedSide
                val sourceCode = if (side == 1) viewModel.sourceLanguage.value.codeLanguage
                else viewModel.targetLanguage.value.codeLanguage
                val targetCode = if (side == 1) viewModel.targetLanguage.value.codeLanguage
                else viewModel.sourceLanguage.value.codeLanguage
                // Translate only while a side is selected, then clear the selection
                if (side != 0) {
                    c_2.x(conversationFragment, text, sourceCode, targetCode, side)
                    viewModel.selectedSide = 0
                }
            }

            1 -> {
                val text = result as String
                conversationFragment.logEvent("dialog_conver_done_tap")
                val viewModel = conversationFragment.viewModel
                // With side 1 the direction stays as is, so sourceLanguage gives the first code
                // and targetLanguage gives the second.
                viewModel.selectedSide = 1
                val side = viewModel.selectedSide
                val sourceCode = if (side == 1) viewModel.sourceLanguage.value.codeLanguage
                else viewModel.targetLanguage.value.codeLanguage
                val targetCode = if (side == 1) viewModel.targetLanguage.value.codeLanguage
                else viewModel.sourceLanguage.value.codeLanguage
                // Translate only while a side is selected, then clear the selection
                if (side != 0) {
                    c_2.x(conversationFragment, text, sourceCode, targetCode, side)
                    viewModel.selectedSide = 0
                }
            }

            2 -> {
                val language = result as Language
                val viewModel = conversationFragment.viewModel
                // A choice with the same code as the current input language leaves outputLanguage
                // unchanged, and DetailConversationActions code 8 runs instead.
                if (language.codeLanguage != viewModel.inputLanguage.value.codeLanguage) {
                    viewModel.outputLanguage.value = language
                } else {
                    DetailConversationActions(conversationFragment, 8).invoke()
                }

                // The tutorial message is added whether or not the language changed. Its text and
                // code fields are empty, personSide is 0, and its content is ob_tutor5 filled with
                // the source language name. chatRoom may still be null here; onSuccess replaces it
                // with the room from the returned pair and observes that room's id.
                conversationFragment.viewModel.addMessage(
                    chatRoom = conversationFragment.chatRoom,
                    message = Message(
                        originalText = "",
                        translatedText = "",
                        sourceLanguageCode = "",
                        targetLanguageCode = "",
                        personSide = 0,
                        sentTime = System.currentTimeMillis(),
                        content = conversationFragment.getString(
                            R.string.ob_tutor5,
                            conversationFragment.viewModel.sourceLanguage.value.name
                        )
                    ),
                    onSuccess = { pairChatRoom ->
                        conversationFragment.chatRoom = pairChatRoom.first
                        val viewModel = conversationFragment.viewModel
                        viewModel.observeChatRoom(conversationFragment.chatRoom!!.id)
                    },
                    onFail = DetailConversationActions(conversationFragment, 9)
                )
            }

            // Mirrors type 2 with the roles swapped: the choice is checked against outputLanguage
            // and stored in inputLanguage, and the tutorial uses ob_tutor6 with the target
            // language name and actions 10 and 11.
            3 -> {
                val language = result as Language
                val viewModel = conversationFragment.viewModel
                if (language.codeLanguage != viewModel.outputLanguage.value.codeLanguage) {
                    viewModel.inputLanguage.value = language
                } else {
                    DetailConversationActions(conversationFragment, 10).invoke()
                }

                conversationFragment.viewModel.addMessage(
                    chatRoom = conversationFragment.chatRoom,
                    message = Message(
                        originalText = "",
                        translatedText = "",
                        sourceLanguageCode = "",
                        targetLanguageCode = "",
                        personSide = 0,
                        sentTime = System.currentTimeMillis(),
                        content = conversationFragment.getString(
                            R.string.ob_tutor6,
                            conversationFragment.viewModel.targetLanguage.value.name
                        )
                    ),
                    onSuccess = { pairChatRoom ->
                        conversationFragment.chatRoom = pairChatRoom.first
                        val viewModel = conversationFragment.viewModel
                        viewModel.observeChatRoom(conversationFragment.chatRoom!!.id)
                    },
                    onFail = DetailConversationActions(conversationFragment, 11)
                )
            }

            4 -> {
                // The Pair's first item must be a non-null ChatRoom. A null makes the !! below
                // throw NullPointerException, and another type throws ClassCastException.
                val pairChatRoom = result as Pair<*, *>
                conversationFragment.chatRoom = pairChatRoom.first as ChatRoom?
                val viewModel = conversationFragment.viewModel
                viewModel.observeChatRoom(conversationFragment.chatRoom!!.id)
            }

            // Handled the same way as type 4.
            5 -> {
                val pairChatRoom = result as Pair<*, *>
                conversationFragment.chatRoom = pairChatRoom.first as ChatRoom?
                val viewModel = conversationFragment.viewModel
                viewModel.observeChatRoom(conversationFragment.chatRoom!!.id)
            }

            6 -> {
                // The result is ignored for this type.
                c_2.d(conversationFragment)
            }

            else -> {
                // Any other callbackType, including negatives, handles a Pair like types 4 and 5
                // and then also clears selectedSide to 0.
                val pair = result as Pair<*, *>
                conversationFragment.chatRoom = pair.first as ChatRoom?
                val viewModel = conversationFragment.viewModel
                viewModel.observeChatRoom(conversationFragment.chatRoom!!.id)
                conversationFragment.viewModel.selectedSide = 0
            }
        }
    }
}
