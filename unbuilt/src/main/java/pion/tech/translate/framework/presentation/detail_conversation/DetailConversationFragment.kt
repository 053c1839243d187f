/*
 * Shows one conversation's messages in a list, with language, voice, text-input and text-to-speech
 * controls, ads, and a dialog for editing a single message. setupViews reads the chat room from
 * the fragment arguments, wires the RecyclerView and click handlers, creates a TextToSpeech engine
 * and asks the view model to load that room's messages. observeData passes three view-model flows
 * into the StateHolder. The chat room is shared state: the initial load, the activity-result
 * callback and the edit dialog all read its id or language codes. The speech engine is created in
 * setupViews and released in onDestroy.
 */
package pion.tech.translate.framework.presentation.detail_conversation

import adapter.ConversationAdapter

import adsconfig.AdsConfig

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Parcelable
import android.speech.tts.TextToSpeech
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager

import bannerads.loadBanner

import app.ui2.BaseFragment

import conversation.DetailConversationViewModel

import dagger.hilt.android.AndroidEntryPoint

import app.ui.DialogEditMessageBinding
import databinding.FragmentDetailConversationBinding

import interads.loadAndShowAdInter

import nativeads.loadAndShowNative

import pion.tech.translate.customview.LinearLayoutManagerWithSmoothScroller
import pion.tech.translate.framework.database.entities.ChatRoom
import pion.tech.translate.framework.database.entities.Message

import state.StateHolder

@AndroidEntryPoint
class DetailConversationFragment :
    BaseFragment<FragmentDetailConversationBinding, DetailConversationViewModel>(
        FragmentDetailConversationBinding::inflate,
        DetailConversationViewModel::class.java
    ), TextToSpeech.OnInitListener {

    private val stateHolder = StateHolder()

    /**
     * Replaced on each setupViews call; the previous engine is stopped and shut down first, so
     * only one engine stays bound at a time.
     */
    private var textToSpeech: TextToSpeech? = null

    /**
     * Null when the arguments carry no ChatRoom under KEY_CHAT_ROOM; the initial load and the
     * result callback then do nothing.
     */
    private var chatRoom: ChatRoom? = null

    private val conversationAdapter = ConversationAdapter()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment starts. On RESULT_OK it reloads the current room's messages; any other
     * result leaves the list as it is.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                chatRoom?.let { room -> viewModel.loadMessages(room.id) }
            }
        }

    override fun setupViews(view: View) {
        // API 33 added the typed getParcelable overload. Older versions use the deprecated one
        // with a safe cast, which gives null if the stored value is not a ChatRoom.
        chatRoom = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("KEY_CHAT_ROOM", ChatRoom::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("KEY_CHAT_ROOM") as? ChatRoom
            }
        }
        logScreen("conver_show")
        logEvent("conver_view")

        binding.rvConversation.run {
            // Throws if the fragment is not attached
            requireContext()
            layoutManager = LinearLayoutManagerWithSmoothScroller(LinearLayoutManager.VERTICAL)
            adapter = conversationAdapter.apply { listener = this@DetailConversationFragment }
        }
        // Releases any engine left from an earlier setupViews run before creating a new one with
        // this fragment as its init listener.
        textToSpeech?.stop()
        textToSpeech?.shutdown()
        textToSpeech = TextToSpeech(requireContext(), this)
        binding.btnLeftLanguage.clicks { chooseLanguage(isLeft = true) }
        binding.btnRightLanguage.clicks { chooseLanguage(isLeft = false) }
        binding.btnVoiceLeft.clicks { startVoiceInput(isLeft = true) }
        binding.btnVoiceRight.clicks { startVoiceInput(isLeft = false) }
        binding.ivBack.clicks { askExitConvertTranslate() }

        activity?.onBackPressedDispatcher?.apply {
            // Tied to this fragment's lifecycle, so the callback is active only while the fragment
            // is started and is removed when the fragment is destroyed.
            addCallback(this@DetailConversationFragment) {
                askExitConvertTranslate()
            }
        }

        binding.btnIap.isVisible = !isPremiumUser
        binding.btnIap.clicks { goToIap() }
        binding.btnInPutTextLeft.clicks { showInputTextDialog(isLeft = true) }
        binding.btnInPutTextRight.clicks { showInputTextDialog(isLeft = false) }
        loadAndShowAdInter(
            listOf("cvt-translate-chooselanguage", "cvt-translate-back"),
            "conversation-1ID_interstitial"
        )

        // Picks the ad format from AdsConfig: native only when the cvt-translate entry has type
        // "native"; a missing entry or any other type falls back to a banner.
        if (AdsConfig.configAds["cvt-translate"]?.type == "native") {
            loadAndShowNative(
                spaceName = "cvt-translate",
                key = "conversation-1ID_native",
                adViewGroup = binding.adViewGroup,
                layoutContainer = binding.layoutAds
            )
        } else {
            loadBanner("cvt-translate", "cvt-translate_banner", binding.adViewGroup, binding.layoutAds)
        }

        if(chatRoom != null){
            viewModel.loadMessages(chatRoom!!.id)
        }
    }

    override fun observeData(view: View) {
        flowCollectorLatest(viewModel.loadListMessageState , stateHolder.loadListMessageState::setData)
        flowCollectorLatest(viewModel.messageState , stateHolder.messageState::setData)
        flowCollectorLatest(viewModel.messageDeleteState , stateHolder.messageDeleteState::setData)
    }

    /**
     * Opens a bottom dialog prefilled with the message's raw text. On confirm it asks for a new
     * translation only if the trimmed text changed, so "hi " against "hi" sends nothing. The
     * languages come from the chat room, not from the message, and the last argument is true only
     * when viewType is 1.
     */
    fun onEditClicked(item: Message) {
        val context = context ?: return
        val oldText = item.contentRaw
        val onCancel: () -> Unit = {}
        val onConfirm: (String) -> Unit = { editContent ->
            if(item.contentRaw.trim() != editContent.trim()){
                viewModel.getDataEditTranslate(editContent, chatRoom!!.inputLanguageCode, chatRoom!!.outputLanguageCode, item.id, item.viewType == 1)
            }
        }
        val dialog = Dialog(context)
        val dialogView = LayoutInflater.from(context).inflate(2131492932, null)
        dialog.setContentView(dialogView)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val dialogBinding = DialogEditMessageBinding.bind(dialogView)
        // Dismisses the dialog if the fragment is destroyed while it is open, so the dialog does
        // not outlive its host. The observer is removed on dismiss, so observers do not pile up as
        // dialogs are opened.
        val destroyObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                dialog.dismiss()
            }
        }
        lifecycle.addObserver(destroyObserver)
        dialog.setOnDismissListener { lifecycle.removeObserver(destroyObserver) }
        dialogBinding.edtContent.setText(oldText)
        dialogBinding.btnCancel.clicks {
            onCancel()
            dialog.dismiss()
        }
        dialogBinding.btnConfirm.clicks {
            onConfirm(dialogBinding.edtContent.text.toString())
            dialog.dismiss()
        }
        // Prevents a second show call on a dialog that is already visible.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    override fun onDestroy() {
        textToSpeech?.stop()
        textToSpeech?.shutdown()
        super.onDestroy()
    }

    /**
     * The init status is not checked, so nothing here records whether the engine became ready.
     */
    override fun onInit(status: Int) {}
}
