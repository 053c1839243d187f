/*
 * The two-person conversation screen. Each side speaks or types, and the text is translated toward
 * the other side's language. The room's messages are listed and can be read aloud or edited. A
 * room in the arguments has its messages loaded through the view model, and the
 * chatRoomWithMessage flow then drives the list. Speech comes back through speechResultLauncher,
 * which uses viewModel.userInSession to tell which side spoke and clears it when nothing usable
 * was heard. A watched reward video marks the ads dialog as already shown before listening starts.
 */
package pion.tech.translate.framework.presentation.detail_conversation

import android.app.Activity
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.valretra.alllanguages.R
import co.valretra.alllanguages.databinding.FragmentDetailConversationBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import pion.datlt.libads.utils.adsuntils.loadAndShowReward
import pion.tech.translate.framework.TranslateEngine
import pion.tech.translate.framework.database.entities.ChatRoom
import pion.tech.translate.framework.database.entities.Message
import pion.tech.translate.framework.presentation.common.BaseFragment
import pion.tech.translate.framework.presentation.detail_conversation.adapter.ConversationAdapter
import pion.tech.translate.framework.presentation.detail_conversation.dialog.DetailConsAdsDialog
import pion.tech.translate.util.displayToast
import pion.tech.translate.util.showDialogEditText

@AndroidEntryPoint
class DetailConversationFragment : BaseFragment<FragmentDetailConversationBinding, DetailConversationViewModel>(
    FragmentDetailConversationBinding::inflate,
    DetailConversationViewModel::class.java
), TextToSpeech.OnInitListener, ConversationAdapter.Listener, DetailConsAdsDialog.Listener {

    /** The stored room of this conversation; null until its first message creates it. */
    var chatRoom: ChatRoom? = null
    /**
     * Stays null until the engine is created; onDestroy stops any speech and then releases the
     * engine.
     */
    var tts: TextToSpeech? = null
    /**
     * These are created with the fragment, not its view, so the same adapter and engine serve a
     * recreated view.
     */
    val adapter = ConversationAdapter()
    val translateEngine = TranslateEngine()

    // An opened room asks for the VIP gate before the first new turn; a stored turn lifts it.
    private var isAlreadyShowAdsDialog = false

    fun isAlreadyShowAdsDialogIfNeed() = isAlreadyShowAdsDialog

    fun setAlreadyShowAdsDialogIfNeed(value: Boolean) {
        isAlreadyShowAdsDialog = value
    }

    // The recognised text is translated from the speaker's language (startListening records the speaker).
    val speechResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val text = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
        // userInSession is read once, so the check and the branch below see the same speaker.
        val userInSession = viewModel.userInSession
        // A cancelled recognition, an empty result or no recorded speaker all clear the speaker
        // and drop the result, so a later result cannot be credited to a stale side.
        if (result.resultCode != Activity.RESULT_OK || text.isNullOrEmpty() || userInSession == UserInSession.None.type) {
            viewModel.userInSession = UserInSession.None.type
            return@registerForActivityResult
        }
        // Text goes from the speaker's language to the other side's. With left "en" and right
        // "fr", for example, a right-side result is translated from fr to en.
        val left = viewModel.leftPersonLanguage.value.code
        val right = viewModel.rightPersonLanguage.value.code
        if (userInSession == UserInSession.LeftPerson.type) {
            translateAndInsertMessage(text, left, right, userInSession)
        } else {
            translateAndInsertMessage(text, right, left, userInSession)
        }
    }

    override fun init(view: View) {
        @Suppress("DEPRECATION")
        chatRoom = arguments?.getParcelable("KEY_CHAT_ROOM")
        // A new conversation has no room, so nothing is loaded and the list fills only once
        // messages exist.
        chatRoom?.let { viewModel.getChatRoomWithMessage(it.id) }
        setUpEngine()
        setUpAdapter()
        onBackEvent()
        iapEvent()
        onLeftPerSpeakEvent()
        onRightPerSpeakEvent()
        onChangeLeftPersonLanguageEvent()
        onChangeRightPersonLanguageEvent()
        inputLeftEvent()
        inputRightEvent()
        showBannerAds()
        preloadAds()
    }

    override fun subscribeObserver(view: View) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.leftPersonLanguage.collect { setUpUiForLeftPersonLanguage(it) } }
                launch { viewModel.rightPersonLanguage.collect { setUpUiForRightPersonLanguage(it) } }
                launch {
                    // A null room is skipped, so the list keeps its current contents.
                    viewModel.chatRoomWithMessage.collect { room ->
                        val list = room?.listMessage ?: return@collect
                        // Scrolling waits for submitList's commit callback so the last position
                        // exists in the adapter. An empty list is not scrolled, because size - 1
                        // would be -1.
                        adapter.submitList(list) {
                            if (list.isNotEmpty()) binding.rvMain.smoothScrollToPosition(list.size - 1)
                        }
                    }
                }
            }
        }
    }

    override fun onClickPlaySound(item: Message) {
        // Playback uses the translated text with the output language code, not the raw input.
        speakOut(item.outputLanguageCode, item.contentTranslate)
    }

    // The edited text is translated again and the message row updated with both texts.
    override fun onClickEditText(position: Int, item: Message) {
        context?.showDialogEditText(lifecycle, item.contentRaw, {}) { newText ->
            lifecycleScope.launch {
                // The message keeps its language pair; the copy changes only the raw and
                // translated texts, so its id, room and timestamps stay the same for the update.
                translateEngine.translateText(newText, item.inputLanguageCode, item.outputLanguageCode, { translated ->
                    viewModel.updateMessage(
                        item.copy(contentRaw = newText, contentTranslate = translated),
                        {},
                        { displayToast(R.string.something_error) }
                    )
                }, { displayToast("Translate failure") })
            }
        }
    }

    override fun onBuyVip() {
        // safeNav ignores the tap unless this screen is still the current destination.
        safeNav(R.id.detailConversationFragment, R.id.action_detailConversationFragment_to_iapFragment)
    }

    // The turn goes on after the video, and also when no video can be shown.
    override fun onWatchAd(userInSession: UserInSession) {
        // Only a completed video sets the already-shown flag; the failure path starts listening
        // without setting it.
        loadAndShowReward(
            spaceNameConfig = "conversation-reward",
            spaceName = "Am_conversation_reward",
            onRewardDone = {
                setAlreadyShowAdsDialogIfNeed(true)
                startListening(userInSession)
            },
            onFailed = { startListening(userInSession) }
        )
    }

    override fun onInit(status: Int) {}

    /**
     * The engine is released with the fragment rather than its view, matching tts being a fragment
     * field that survives view recreation.
     */
    override fun onDestroy() {
        tts?.stop()
        tts?.shutdown()
        super.onDestroy()
    }
}
