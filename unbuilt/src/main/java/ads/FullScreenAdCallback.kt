/*
 * Handles full-screen ad events (click, shown, dismissed, failed to show) for four ad kinds chosen
 * by the ad code, and keeps the shared AdHolder in step with them. The shown, dismissed and failed
 * branches all cast adHolder to AdHolder, cancel its timeoutTask and null its interstitialAd
 * before reporting to the optional AdCallback. Within each event, the branches differ only in log
 * text, toast label and where the log line falls. If a BaseAdHolder that is not an AdHolder
 * reaches one of those branches, the cast throws ClassCastException.
 */
package ads

import ads.status.AdConfig
import ads.status.LoadState
import listener.AdCallback
import android.app.Activity
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.n_2
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import pion.datlt.libads.model.AdsChild

/**
 * One instance serves one shown ad. child supplies the space name and id for logs and toasts, and
 * lifecycle and activity may be null, in which case those steps are skipped.
 */
class FullScreenAdCallback(
    private val child: AdsChild,
    private val adHolder: BaseAdHolder,
    private val listener: AdCallback?,
    private val lifecycle: n_2?,
    private val activity: Activity?,
    // 0: interstitial, 1: open app, 2: reward interstitial, anything else: reward video
    private val ad: Int
) : FullScreenContentCallback() {

    /**
     * This constructor takes an AdHolder directly and fixes the kind to 0 (interstitial), so the
     * casts below always succeed for instances built this way.
     */
    constructor(
        adHolder: AdHolder,
        listener: AdCallback?,
        lifecycle: n_2?,
        child: AdsChild,
        activity: Activity?
    ) : this(
        child = child,
        adHolder = adHolder,
        listener = listener,
        lifecycle = lifecycle,
        activity = activity,
        ad = 0
    )

    /**
     * All four kinds forward the click to listener.onAdClick the same way. Only kinds 0 and 1
     * write a log line.
     */
    override fun onAdClicked() {
        when (ad) {
            0 -> {
                super.onAdClicked()
                listener?.onAdClick()
                Log.d("TESTERADSEVENT", "click interstitial : ads name ${child.spaceName} id ${child.adsId}")
            }

            1 -> {
                super.onAdClicked()
                listener?.onAdClick()
                Log.d("TESTERADSEVENT", "click open app : ads name ${child.spaceName} id ${child.adsId}")
            }

            2 -> {
                super.onAdClicked()
                listener?.onAdClick()
            }

            else -> {
                super.onAdClicked()
                listener?.onAdClick()
            }
        }

    }

    /**
     * Dismissal does the same cleanup for every kind: cancel the timeout task, drop the ad
     * reference, notify the listener, and then pass holder.lifecycleObserver to lifecycle.b.
     */
    override fun onAdDismissedFullScreenContent() {
        when (ad) {
            0 -> {
                super.onAdDismissedFullScreenContent()
                val holder = adHolder as AdHolder
                holder.timeoutTask.cancel()
                // This was already nulled when the ad was shown, so here it is usually a repeat
                // that leaves the holder with no ad to show again.
                holder.interstitialAd = null
                // onAdClose is called before lifecycle.b, and both are skipped silently when
                // listener or lifecycle is null.
                listener?.onAdClose()
                lifecycle?.b(holder.lifecycleObserver)
                Log.d("TESTERADSEVENT", "close interstitial : ads name ${child.spaceName} id ${child.adsId}")
            }

            1 -> {
                super.onAdDismissedFullScreenContent()
                Log.d("TESTERADSEVENT", "close open app : ads name ${child.spaceName} id ${child.adsId}")
                val holder = adHolder as AdHolder
                holder.timeoutTask.cancel()
                holder.interstitialAd = null
                listener?.onAdClose()
                lifecycle?.b(holder.lifecycleObserver)
            }

            2 -> {
                super.onAdDismissedFullScreenContent()
                Log.d("TESTERADSEVENT", "close reward interstitial : ads name ${child.spaceName} id ${child.adsId}")
                val holder = adHolder as AdHolder
                holder.timeoutTask.cancel()
                holder.interstitialAd = null
                listener?.onAdClose()
                lifecycle?.b(holder.lifecycleObserver)
            }

            else -> {
                super.onAdDismissedFullScreenContent()
                Log.d("TESTERADSEVENT", "close reward video : ads name ${child.spaceName} id ${child.adsId}")

                val holder = adHolder as AdHolder
                holder.timeoutTask.cancel()
                holder.interstitialAd = null
                listener?.onAdClose()
                lifecycle?.b(holder.lifecycleObserver)
            }
        }
    }

    /**
     * The failure is always recorded on the holder as SHOW_FAILED with the SDK message, but the
     * listener is told only while the holder's lifecycleState is ON_RESUME.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (ad) {
            0 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                val holder = adHolder as AdHolder
                holder.timeoutTask.cancel()
                holder.interstitialAd = null
                holder.state = LoadState.SHOW_FAILED
                holder.errorMessage = adError.message
                // For example, if lifecycleState is ON_PAUSE, onAdFailedToShow is not called and
                // lifecycle.b is skipped, so the failure stays only in holder.state and
                // holder.errorMessage.
                if (holder.lifecycleState == Lifecycle.Event.ON_RESUME) {
                    listener?.onAdFailedToShow(adError.message)
                    lifecycle?.b(holder.lifecycleObserver)
                }
                // holder.errorMessage was set from adError.message just above, so this log prints
                // the same text as the other branches.
                Log.d(
                    "TESTERADSEVENT",
                    "show failed interstitial 6: ads name ${child.spaceName} id ${child.adsId} error : ${holder.errorMessage}"
                )
            }

            1 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                Log.d(
                    "TESTERADSEVENT",
                    "show failed open app : ads name ${child.spaceName} id ${child.adsId} error : ${adError.message}"
                )
                val holder = adHolder as AdHolder
                holder.timeoutTask.cancel()
                holder.interstitialAd = null
                holder.state = LoadState.SHOW_FAILED
                holder.errorMessage = adError.message
                if (holder.lifecycleState == Lifecycle.Event.ON_RESUME) {
                    listener?.onAdFailedToShow(adError.message)
                    lifecycle?.b(holder.lifecycleObserver)
                }
            }

            2 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                val holder = adHolder as AdHolder
                Log.d(
                    "TESTERADSEVENT",
                    "show failed reward interstitial : ads name ${child.spaceName} id ${child.adsId} error : ${adError.message}"
                )
                holder.timeoutTask.cancel()
                holder.interstitialAd = null
                holder.state = LoadState.SHOW_FAILED
                holder.errorMessage = adError.message
                if (holder.lifecycleState == Lifecycle.Event.ON_RESUME) {
                    listener?.onAdFailedToShow(adError.message)
                    lifecycle?.b(holder.lifecycleObserver)
                }
            }

            else -> {
                super.onAdFailedToShowFullScreenContent(adError)
                val holder = adHolder as AdHolder
                Log.d(
                    "TESTERADSEVENT",
                    "show failed reward video : ads name ${child.spaceName} id ${child.adsId} error : ${adError.message}"
                )

                holder.timeoutTask.cancel()
                holder.interstitialAd = null
                holder.state = LoadState.SHOW_FAILED
                holder.errorMessage = adError.message
                if (holder.lifecycleState == Lifecycle.Event.ON_RESUME) {
                    listener?.onAdFailedToShow(adError.message)
                    lifecycle?.b(holder.lifecycleObserver)
                }
            }
        }
    }

    /**
     * On a successful show, the timeout is cancelled and the ad reference is dropped at once. The
     * state moves to HAS_BEEN_OPENED before onAdShow is called, so the listener already sees the
     * final state.
     */
    override fun onAdShowedFullScreenContent() {
        when (ad) {
            0 -> {
                super.onAdShowedFullScreenContent()
                val holder = adHolder as AdHolder
                holder.timeoutTask.cancel()
                holder.interstitialAd = null
                // Unlike the failure path, this runs whatever the lifecycleState is.
                holder.state = LoadState.HAS_BEEN_OPENED
                lifecycle?.b(holder.lifecycleObserver)
                val toastStr = "Admob Interstitial id: ${child.adsId}"
                // Show the ad id only in debug or test-ad mode
                if (activity != null && (AdConfig.isDebug || AdConfig.isTestAdId)) {
                    Toast.makeText(activity, toastStr, Toast.LENGTH_LONG).show()
                }
                // onAdShow runs after the optional toast and is not gated on lifecycle state.
                listener?.onAdShow()
                Log.d("TESTERADSEVENT", "show success interstitial : ads name ${child.spaceName} id ${child.adsId}")
            }

            1 -> {
                super.onAdShowedFullScreenContent()
                Log.d("TESTERADSEVENT", "show success open app : ads name ${child.spaceName} id ${child.adsId}")
                val holder = adHolder as AdHolder
                holder.timeoutTask.cancel()
                holder.interstitialAd = null
                holder.state = LoadState.HAS_BEEN_OPENED
                lifecycle?.b(holder.lifecycleObserver)
                // Only the toast label differs per kind, and kinds 2 and the default both use the
                // Reward label.
                val toastStr = "Admob OpenApp id: ${child.adsId}"
                if (activity != null && (AdConfig.isDebug || AdConfig.isTestAdId)) {
                    Toast.makeText(activity, toastStr, Toast.LENGTH_LONG).show()
                }
                listener?.onAdShow()


            }

            2 -> {
                super.onAdShowedFullScreenContent()
                Log.d(
                    "TESTERADSEVENT",
                    "show success reward interstitial : ads name ${child.spaceName} id ${child.adsId}"
                )
                val holder = adHolder as AdHolder
                holder.timeoutTask.cancel()
                holder.interstitialAd = null
                holder.state = LoadState.HAS_BEEN_OPENED
                lifecycle?.b(holder.lifecycleObserver)
                val toastStr = "Admob Reward id: ${child.adsId}"
                if (activity != null && (AdConfig.isDebug || AdConfig.isTestAdId)) {
                    Toast.makeText(activity, toastStr, Toast.LENGTH_LONG).show()
                }
                listener?.onAdShow()


            }

            else -> {
                super.onAdShowedFullScreenContent()
                Log.d("TESTERADSEVENT", "show success reward video : ads name ${child.spaceName} id ${child.adsId}")
                val holder = adHolder as AdHolder
                holder.timeoutTask.cancel()
                holder.interstitialAd = null
                holder.state = LoadState.HAS_BEEN_OPENED
                lifecycle?.b(holder.lifecycleObserver)
                val toastStr = "Admob Reward id: ${child.adsId}"
                // The toast needs a non-null activity, so instances built with a null activity
                // never show it, even in debug or test-ad mode.
                if (activity != null && (AdConfig.isDebug || AdConfig.isTestAdId)) {
                    Toast.makeText(activity, toastStr, Toast.LENGTH_LONG).show()
                }
                listener?.onAdShow()
            }
        }
    }
}
