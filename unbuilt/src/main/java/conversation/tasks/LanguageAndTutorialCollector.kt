/*
 * Applies flow values to the detail conversation screen, with kind choosing how each value is
 * read. Kind 0 treats it as the input language and fills the left name and speaker image, and kind
 * 1 does the same for the output language on the right. Any other kind treats it as a nullable
 * chat room with messages. Every branch casts fragment.binding, so the collector depends on the
 * binding being present.
 */
package conversation.tasks

import android.support.v4.media.session.b_2
import android.view.View
import app.core.ViewActionRunnable
import app.ui.FragmentDetailConversationBinding
import app.ui.items.Language
import kotlinx.coroutines.flow.FlowCollector
import pion.tech.translate.framework.database.entities.ChatRoomWithMessage
import pion.tech.translate.framework.presentation.detail_conversation.DetailConversationFragment

class LanguageAndTutorialCollector(
    val fragment: DetailConversationFragment,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(
        value: Any?,
    ) {
        when (kind) {
            0 -> {
                val language = value as Language
                val binding = fragment.binding as FragmentDetailConversationBinding
                binding.tvInputLanguage.text = language.name
                b_2.k(language.thumbnail, (fragment.binding as FragmentDetailConversationBinding).ivLeftPersonSpeak)
            }

            1 -> {
                val language = value as Language
                val binding = fragment.binding as FragmentDetailConversationBinding
                binding.tvOutputLanguage.text = language.name
                b_2.k(language.thumbnail, (fragment.binding as FragmentDetailConversationBinding).ivRightPersonSpeak)
            }

            else -> {
                // A null room leaves the adapter as it was and shows the tutorial group. A
                // non-null room replaces the adapter data even when its list is empty.
                val chatRoomWithMessage = value as ChatRoomWithMessage?

                chatRoomWithMessage?.let {
                    fragment.conversationAdapter.updateData(it.listMessage)

                    // Only the last message is spoken, using its output language code and
                    // translated text. Every non-null emission with messages speaks it again.
                    val lastMessage = it.listMessage.lastOrNull()
                    if (lastMessage != null) {
                        DetailConversationFragmentExt.speakText(fragment, lastMessage.outputLanguageCode, lastMessage.contentTranslate)
                    }
                    (fragment.binding as FragmentDetailConversationBinding).rcvConversation.post(
                        ViewActionRunnable(
                            fragment,
                            6,
                        ),
                    )
                }

                // The tutorial group is shown only for a null room; a room with zero messages
                // still hides it.
                if (chatRoomWithMessage == null) {
                    (fragment.binding as FragmentDetailConversationBinding).grTutorial.visibility = View.VISIBLE
                } else {
                    (fragment.binding as FragmentDetailConversationBinding).grTutorial.visibility = View.GONE
                }
            }
        }
    }
}
