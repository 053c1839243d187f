/*
 * Extension functions that drive a two-person conversation screen: speech and typed input,
 * language pickers, translation, text-to-speech, ads and back navigation. A speaker button
 * highlights its side, may show DetailConsAdsDialog first, then calls startListening, which stores
 * the active side in viewModel.userInSession before launching the recognizer. Each side's language
 * code comes from viewModel.leftPersonLanguage or rightPersonLanguage and is used both for
 * recognition and as the picker's current choice. translateAndInsertMessage runs
 * translateEngine.translateText on the IO dispatcher and passes the results to callback objects.
 * speakOut does nothing until setUpEngine has created tts.
 */
package pion.tech.translate.framework.presentation.detail_conversation

import android.content.Intent
import android.graphics.Color
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import co.valretra.alllanguages.R
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pion.datlt.libads.utils.AdsConstant
import pion.datlt.libads.utils.adsuntils.loadAndShowBannerAdaptive
import pion.datlt.libads.utils.adsuntils.loadAndShowBannerCollapsible
import pion.datlt.libads.utils.adsuntils.safePreloadAds
import pion.datlt.libads.utils.adsuntils.showLoadedInter
import pion.tech.translate.customview.LinearLayoutManagerWithSmoothScroller
import pion.tech.translate.framework.presentation.chooseLanguageTranslate.ChooseLanguageBottomSheet
import pion.tech.translate.framework.presentation.detail_conversation.dialog.DetailConsAdsDialog
import pion.tech.translate.framework.presentation.model.Language
import pion.tech.translate.util.setPreventDoubleClickScaleView
import pion.tech.translate.util.showDialogInputText

/**
 * Preloads the same interstitial that backEvent later shows, so an ad can already be loaded when
 * the user leaves.
 */
fun DetailConversationFragment.preloadAds() {
    safePreloadAds(
        "conversation-back",
        "Am_conversation-back_interstitial"
    )
}

fun DetailConversationFragment.showBannerAds() {
    // The configured type for "conversation" picks the banner: "banner_collapsible" is handled
    // here and "banner_adaptive" in the next when; a missing entry becomes "" and matches neither,
    // so no banner loads.
    when (AdsConstant.listConfigAds["conversation"]?.type ?: "") {
        "banner_collapsible" -> binding.apply {
            loadAndShowBannerCollapsible(
                "conversation",
                "Am_conversation_collapsible",
                "top",
                true,
                "360:70",
                viewGroupContainAds = adViewGroup,
                shimmerFrameLayout = layoutAds
            )
        }
    }
    when (AdsConstant.listConfigAds["conversation"]?.type ?: "") {
        "banner_adaptive" -> binding.apply {
            loadAndShowBannerAdaptive(
                "conversation",
                "Am_conversation_adaptive",
                "360:70",
                viewGroupContainAds = adViewGroup,
                shimmerFrameLayout = layoutAds
            )
        }
    }
}

fun DetailConversationFragment.iapEvent() {
    binding.apply {
        btnIap.setPreventDoubleClickScaleView {
            // Navigates to the IAP screen, passing this fragment's destination id together with
            // the action id.
            safeNav(
                R.id.detailConversationFragment,
                R.id.action_detailConversationFragment_to_iapFragment
            )
        }
    }
}

fun DetailConversationFragment.setUpEngine() {
    // Stops and shuts down any earlier engine before replacing it, so repeated calls do not leave
    // an old engine running; the fragment itself is passed as the init listener.
    tts?.stop()
    tts?.shutdown()
    tts = TextToSpeech(requireContext(), this)
}

fun DetailConversationFragment.onLeftPerSpeakEvent() {
    binding.apply {
        ivLeftPersonSpeak.setPreventDoubleClickScaleView {
            // The tapped side gets white text and the active background, and the other side is
            // cleared, so only one side looks active at a time.
            tvLanguagePersonLeft.setTextColor(Color.WHITE)
            btnLeftLanguage.setBackgroundResource(R.drawable.bg_language_active_detail_conversation)
            tvLanguagePersonRight.setTextColor(Color.BLACK)
            btnRightLanguage.setBackgroundResource(0)
            // Without a chat room listening starts at once; otherwise the ads dialog may come first
            if (chatRoom == null) {
                startListening(typePerson = UserInSession.LeftPerson)
            } else if (isAlreadyShowAdsDialogIfNeed()) {
                startListening(typePerson = UserInSession.LeftPerson)
            } else {
                DetailConsAdsDialog().apply {
                    setListener(this@onLeftPerSpeakEvent)
                    setUserInSession(UserInSession.LeftPerson)
                }.show(childFragmentManager, "")
            }
        }
    }
}

fun DetailConversationFragment.onRightPerSpeakEvent() {
    binding.apply {
        // Mirrors the left-hand handler with the sides swapped.
        ivRightPersonSpeak.setPreventDoubleClickScaleView {
            tvLanguagePersonRight.setTextColor(Color.WHITE)
            btnRightLanguage.setBackgroundResource(R.drawable.bg_language_active_detail_conversation)
            tvLanguagePersonLeft.setTextColor(Color.BLACK)
            btnLeftLanguage.setBackgroundResource(0)
            if (chatRoom == null) {
                startListening(typePerson = UserInSession.RightPerson)
            } else if (isAlreadyShowAdsDialogIfNeed()) {
                startListening(typePerson = UserInSession.RightPerson)
            } else {
                DetailConsAdsDialog().apply {
                    setListener(this@onRightPerSpeakEvent)
                    setUserInSession(UserInSession.RightPerson)
                }.show(childFragmentManager, "")
            }
        }
    }
}

fun DetailConversationFragment.startListening(typePerson: UserInSession) {
    // Free-form model for open speech rather than short command phrases.
    val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
        putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
    }
    // Takes the recognition language from the chosen side; any other value, such as None, returns
    // before launch and leaves userInSession unchanged.
    val languageCode: String = when (typePerson) {
        UserInSession.RightPerson -> viewModel.rightPersonLanguage.value.code
        UserInSession.LeftPerson -> viewModel.leftPersonLanguage.value.code
        else -> return
    }
    speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode)
    // Set before launch so it is already in place when the result arrives; if launch throws, for
    // example because no activity handles the intent, it is reset to None.
    viewModel.userInSession = typePerson.type
    runCatching { speechResultLauncher.launch(speechIntent) }.onFailure {
        viewModel.userInSession = UserInSession.None.type
    }
}

fun DetailConversationFragment.backEvent() {
    // Shows the preloaded interstitial when one is available, then navigateUp runs through
    // navOrBack; the case where no ad is shown goes to
    // DetailConversationFragmentExBackEventClosure2.
    showLoadedInter(
        spaceNameConfig = "conversation-back",
        spaceName = "Am_conversation-back_interstitial",
        destinationToShowAds = R.id.detailConversationFragment,
        isShowLoadingView = true,
        isScreenType = true,
        navOrBack = {
            findNavController().navigateUp()
        },
        onDontShowAds = DetailConversationFragmentExBackEventClosure2
    )
}

fun DetailConversationFragment.onBackEvent() {
    binding.apply {
        ivBack.setPreventDoubleClickScaleView {
            backEvent()
        }
        // Bound to the fragment's lifecycle and enabled at once, so the system back button takes
        // the same ad path as ivBack, and the callback is removed when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this@onBackEvent, true) {
            backEvent()
        }
    }
}

fun DetailConversationFragment.speakOut(languageCode: String, text: String) {
    // A BCP 47 tag such as "en-US" becomes a Locale; QUEUE_FLUSH drops any speech still queued, so
    // a new text cuts off the previous one.
    val locale = Locale.forLanguageTag(languageCode)
    tts?.language = locale
    tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
}

fun DetailConversationFragment.onChangeRightPersonLanguageEvent() {
    binding.apply {
        btnRightLanguage.setPreventDoubleClickScaleView {
            // Opens the picker with the current right-side code preselected; the chosen language
            // comes back through the callback object, which keeps a reference to this fragment.
            ChooseLanguageBottomSheet.newInstance(
                viewModel.rightPersonLanguage.value.code,
                DetailConversationFragmentExOnChangeRightPersonLanguageEventDialogClosure1x1(this@onChangeRightPersonLanguageEvent)
            ).show(childFragmentManager, "")
        }
    }
}

fun DetailConversationFragment.setUpUiForLeftPersonLanguage(
    language: Language
) {
    binding.apply {
        tvLanguagePersonLeft.text = language.name
    }
}

fun DetailConversationFragment.setUpUiForRightPersonLanguage(
    language: Language
) {
    binding.apply {
        tvLanguagePersonRight.text = language.name
    }
}

fun DetailConversationFragment.onChangeLeftPersonLanguageEvent() {
    binding.apply {
        btnLeftLanguage.setPreventDoubleClickScaleView {
            // The same flow for the left side, starting from the left person's current code.
            ChooseLanguageBottomSheet.newInstance(
                viewModel.leftPersonLanguage.value.code,
                DetailConversationFragmentExOnChangeLeftPersonLanguageEventDialogClosure1x1(this@onChangeLeftPersonLanguageEvent)
            ).show(childFragmentManager, "")
        }
    }
}

fun DetailConversationFragment.setUpAdapter() {
    binding.apply {
        // Vertical and not reversed, so messages run top to bottom in the order the adapter holds
        // them.
        rvMain.layoutManager = LinearLayoutManagerWithSmoothScroller(
            requireContext(), RecyclerView.VERTICAL, false
        )
        // The listener is set before the adapter is attached, so item views created right after
        // attachment already see it.
        adapter.setListener(this@setUpAdapter)
        rvMain.adapter = adapter
    }
}

fun DetailConversationFragment.translateAndInsertMessage(
    textRaw: String,
    inputLanguageCode: String,
    outputLanguageCode: String,
    userInSession: Int
) {
    // Translation runs off the main thread; the success callback gets the raw text, both language
    // codes and the side that spoke, and the failure callback gets only the fragment.
    lifecycleScope.launch(Dispatchers.IO) {
        translateEngine.translateText(
            textRaw,
            inputLanguageCode,
            outputLanguageCode,
            DetailConversationFragmentExTranslateAndInsertMessageClosure1x1(
                this@translateAndInsertMessage,
                textRaw,
                inputLanguageCode,
                outputLanguageCode,
                userInSession
            ),
            DetailConversationFragmentExTranslateAndInsertMessageClosure1x2(this@translateAndInsertMessage)
        )
    }
}

fun DetailConversationFragment.inputLeftEvent() {
    binding.apply {
        btnInPutTextLeft.setPreventDoubleClickScaleView {
            // context is null once the fragment is detached, and then no dialog is shown.
            context?.let { context ->
                context.showDialogInputText(
                    lifecycle,
                    DetailConversationFragmentExInputLeftEventClosure1x1,
                    DetailConversationFragmentExInputLeftEventClosure1x2(this@inputLeftEvent)
                )
            }
        }
    }
}

fun DetailConversationFragment.inputRightEvent() {
    binding.apply {
        btnInPutTextRight.setPreventDoubleClickScaleView {
            // The same flow as the left input button, with the right-side callback objects.
            context?.let { context ->
                context.showDialogInputText(
                    lifecycle,
                    DetailConversationFragmentExInputRightEventClosure1x1,
                    DetailConversationFragmentExInputRightEventClosure1x2(this@inputRightEvent)
                )
            }
        }
    }
}
