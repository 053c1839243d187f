/*
 * Runs one detail-conversation action chosen by kind, so one class serves as a no-argument
 * callback in several flows. Kinds 0 and 2 show an error toast, 1 reloads the chat room, 3 and 15
 * start speech input for one side, 4 and 6 open the language picker, and 12 and 14 pass kinds 4
 * and 6 to the ad step. Kinds 13 and 17 open a confirm dialog. The remaining kinds navigate or
 * report errors, and several reset currentPerson to 0.
 */
package conversation.tasks

import android.os.Bundle
import android.widget.Toast
import app.ads.callback.AdCallback
import app.ads.component.ComponentContextWrapper
import app.ads.util2.AdsUtils
import app.translate.language.LanguageBottomSheet
import app.ui.items.Language
import com.bumptech.glide.d_2
import com.facebook.appevents.m_2
import extensions.DetailConversationFragmentExt
import pion.tech.translate.R
import pion.tech.translate.framework.presentation.detail_conversation.DetailConversationFragment

class DetailConversationActions(val fragment: DetailConversationFragment, val kind: Int) : () -> Unit {

    override fun invoke() {
        val localFragment = fragment
        when (kind) {
            0 -> {
                Toast.makeText(localFragment.context, localFragment.getString(R.string.unknown_error), Toast.LENGTH_SHORT)
                    .show()
            }

            1 -> {
                // SendMessageAction passes this kind as onSuccess of its update job. When the
                // fragment has no chat room or the room id is null, nothing is loaded.
                val insertedRoomId = localFragment.chatRoom?.id

                if (insertedRoomId != null) {
                    val viewModel = (localFragment.viewModel as DetailConversationViewModel)
                    viewModel.loadChatRoom(insertedRoomId)
                }
            }

            // This is the same toast as kind 0. SendMessageAction passes this kind as onFailure of
            // the update, while translateMessageCoroutine uses kind 0 as the translation failure
            // callback.
            2 -> {
                Toast.makeText(localFragment.context, localFragment.getString(R.string.unknown_error), Toast.LENGTH_SHORT)
                    .show()
            }

            3 -> {
                // Bubble colors are set for the right side before recognition starts. Kind 15 does
                // the same for the left side.
                DetailConversationFragmentExt.updateBubbleColors(localFragment, PersonSide.RightPerson)
                DetailConversationFragmentExt.startSpeechRecognition(localFragment, PersonSide.RightPerson)
            }

            4 -> {
                // outputLanguage.value must be a non-null Language or the cast throws. This picker
                // gets the output code with type 0 and callbacks kind 2; kind 6 mirrors it with
                // the input code, type 1 and callbacks kind 3.
                val selectedOutputLanguageCode =
                    ((localFragment.viewModel as DetailConversationViewModel).outputLanguage.value as Language).codeLanguage
                val actChooseLanguage = DetailConversationCallbacks(localFragment, 2)
                val bundle = Bundle().apply {
                    putString("KEY_INPUT_LANGUAGE_TO_BOTTOM_SHEET", selectedOutputLanguageCode)
                    putInt("KEY_TYPE_CHOOSE_LANGUAGE", 0)
                }
                val languageBottomSheet =
                    LanguageBottomSheet().apply {
                        arguments = bundle
                        callback = actChooseLanguage
                    }
                // The sheet is shown through the child fragment manager, so it belongs to this
                // fragment rather than to the activity.
                languageBottomSheet.show(localFragment.childFragmentManager, "")
            }

            5 -> {
                // Failures are swallowed; the result is not used
                runCatching {
                    d_2.N(localFragment)
                        .p()
                }
            }

            6 -> {
                val selectedInputLanguageCode =
                    ((localFragment.viewModel as DetailConversationViewModel).inputLanguage.value as Language).codeLanguage
                val actChooseLanguage = DetailConversationCallbacks(localFragment, 3)
                val bundle = Bundle().apply {
                    putString("KEY_INPUT_LANGUAGE_TO_BOTTOM_SHEET", selectedInputLanguageCode)
                    putInt("KEY_TYPE_CHOOSE_LANGUAGE", 1)
                }
                val languageBottomSheet =
                    LanguageBottomSheet().apply {
                        arguments = bundle
                        callback = actChooseLanguage
                    }
                languageBottomSheet.show(localFragment.childFragmentManager, "")
            }

            7 -> {
                localFragment.navigateOnResume(R.id.settingFragment, R.id.conversationFragment, null)
            }

            8 -> {
                m_2.e(localFragment, localFragment.getString(R.string.error_message))
            }

            9 -> {
                // Kinds 9 and 11 are identical: m_2.d runs, then currentPerson returns to 0. Kinds
                // 8 and 10 are likewise the same.
                m_2.d(localFragment)
                (localFragment.viewModel as DetailConversationViewModel).currentPerson = 0
            }

            10 -> {
                m_2.e(localFragment, localFragment.getString(R.string.error_message))
            }

            11 -> {
                m_2.d(localFragment)
                (localFragment.viewModel as DetailConversationViewModel).currentPerson = 0
            }

            12 -> {
                // DetailConversationActions kind 4, which opens the output-language picker when
                // invoked, is passed to the ad step. Kind 14 does the same with kind 6 for the
                // input picker.
                DetailConversationFragmentExt.showChooseLanguageAd(
                    localFragment,
                    DetailConversationActions(localFragment, 4),
                )
            }

            13 -> {
                // Both events are logged before the context check, so they are recorded even when
                // the fragment has no context and no dialog appears.
                localFragment.logEvent("conver_key_tap")
                localFragment.logEvent("dialog_conver_show")
                val context = localFragment.context ?: return
                // The context must be a ComponentContextWrapper or the cast throws. Kind 13 pairs
                // AdCallback 11 with callbacks kind 0, and kind 17 pairs AdCallback 8 with
                // callbacks kind 1.
                AdsUtils.showConfirmDialog(
                    context as ComponentContextWrapper,
                    localFragment.lifecycle,
                    AdCallback(11),
                    DetailConversationCallbacks(localFragment, 0),
                )
            }

            14 -> {
                DetailConversationFragmentExt.showChooseLanguageAd(
                    localFragment,
                    DetailConversationActions(localFragment, 6),
                )
            }

            15 -> {
                DetailConversationFragmentExt.updateBubbleColors(localFragment, PersonSide.LeftPerson)
                DetailConversationFragmentExt.startSpeechRecognition(localFragment, PersonSide.LeftPerson)
            }

            16 -> {
                DetailConversationFragmentExt.showBackAd(localFragment)
            }

            17 -> {
                localFragment.logEvent("conver_key_tap")
                localFragment.logEvent("dialog_conver_show")
                val context = localFragment.context ?: return
                AdsUtils.showConfirmDialog(
                    context as ComponentContextWrapper,
                    localFragment.lifecycle,
                    AdCallback(8),
                    DetailConversationCallbacks(localFragment, 1),
                )
            }

            18 -> {
                // Kind 18 shows a fixed English message and resets currentPerson to 0.
                m_2.e(localFragment, "Translate failure")
                (localFragment.viewModel as DetailConversationViewModel).currentPerson = 0
            }

            else -> {
                // Every kind not listed above, including negative values, lands here, with its own
                // message and the same reset.
                m_2.e(localFragment, "Insert message failure")
                (localFragment.viewModel as DetailConversationViewModel).currentPerson = 0
            }
        }
    }
}
