/*
 * Shows a dialog with three actions, watch a rewarded ad, navigate elsewhere, or close, and fills
 * its message with the current reward count. Every action reads the shared callbacks holder, does
 * nothing when it is null, and otherwise dismisses the holder's dialog. The watch action starts a
 * lifecycle tracker and a countdown timer behind a loading overlay, or reports false to the reward
 * handler when the ad space is disabled.
 */
package app.rewarddialog

import actions.RewardAction
import adconfig.AdSpaceConfig
import adflow.ActivityEventCheck
import adflow.ActivityEventTracker
import adflow.RewardCountDownTimer
import adhandlers.AdClosedHandler
import adstate.AdState
import android.os.CountDownTimer
import androidx.lifecycle.Lifecycle
import appstate.AppHolder
import app.ui2.BaseBindingDialogFragment
import callbacks.DialogCallbacks
import com.facebook.appevents.m_2
import config.AppFlags
import app.ui.DialogRewardBinding
import followup.AfterAdAction
import kotlin.jvm.internal.Ref
import loading.LoadingOverlay
import pion.tech.translate.framework.presentation.listConversation.ListConversationFragment
import rewardresult.RewardDoneHandler

class RewardDialog : BaseBindingDialogFragment<DialogRewardBinding>(2131492941) {
    /**
     * Must be assigned before the actions run; each handler silently does nothing while it is
     * null.
     */
    var callbacks: DialogCallbacks? = null

    override fun onBindingCreated() {
        m_2.x(binding.tvWatchVideo) {
            val holder = callbacks
            if (holder != null) {
                val destinationId: Int? = 2131296799
                // These casts throw ClassCastException if the holder carries other types.
                val onRewardDone = RewardDoneHandler(holder.rewardAction as RewardAction, 2)
                val onAdClosed = AdClosedHandler(holder.afterAdAction as AfterAdAction, 4)
                val fragment = holder.fragment as ListConversationFragment
                // Start the rewarded ad flow only when this ad space is enabled; otherwise report no reward.
                if (AdSpaceConfig.isEnabled(fragment.context, "conversation-start2")) {
                    AdState.rewardRequested = true
                    // One Ref is shared by the tracker, the check and the timer, so all three see
                    // the latest lifecycle event; ON_ANY is the starting value until an event
                    // arrives.
                    val lastEvent = Ref.ObjectRef<Lifecycle.Event>()
                    lastEvent.element = Lifecycle.Event.ON_ANY
                    val lifecycleTracker = ActivityEventTracker(lastEvent, 2)
                    // Registered on the application, so events from any of its activities update
                    // lastEvent.
                    AppHolder.getInstance().activity.application.registerActivityLifecycleCallbacks(lifecycleTracker)
                    val eventCheck = ActivityEventCheck(lastEvent, 1)
                    val timer: CountDownTimer = RewardCountDownTimer(
                        1000L,
                        destinationId,
                        fragment,
                        7000L,
                        lastEvent,
                        lifecycleTracker,
                        eventCheck,
                        false,
                        onRewardDone,
                        onAdClosed
                    )
                    // Lazily creates the shared overlay, which the non-null assertion below relies
                    // on.
                    if (LoadingOverlay.instance == null) {
                        LoadingOverlay.instance = LoadingOverlay()
                    }
                    val overlay = LoadingOverlay.instance
                    overlay!!.show(fragment.activity, false)
                    // The timer starts only after the overlay is shown.
                    timer.start()
                } else {
                    onRewardDone.invoke(false)
                }
                (holder.dialog as RewardDialog).dismiss()
            }
        }

        m_2.x(binding.tvBuyVip) {
            val holder = callbacks
            if (holder != null) {
                (holder.fragment as ListConversationFragment).safeNavigate(2131296799, 2131296694, null)
                (holder.dialog as RewardDialog).dismiss()
            }
        }

        m_2.x(binding.ivClose) {
            val holder = callbacks
            if (holder != null) {
                (holder.dialog as RewardDialog).dismiss()
            }
        }
    }

    override fun onAfterViewReady() {
        // With rewardCount 3 the text is the first string, a space, 3, a space, then the second
        // string.
        binding.tvMessage.text = buildString {
            append(getString(2131886782))
            append(" ")
            append(AppFlags.rewardCount)
            append(" ")
            append(getString(2131886617))
        }
    }
}
