/*
 * On each ON_START, checks the listed ad spaces and starts the resume ad flow. The first space
 * that has loaded is shown, but only if AdsLoader.canLoad, isLoading and isInitialized are all
 * false and no shared dialog is visible. Before showing, it sets isInitialized, clears the
 * ContextUtils dialog built by AdsListener, and reloads the spaces stored in ContextUtils.request.
 * Spaces still loading are left alone, and any other space is sent to showAdDefault.
 */
package ads.loader

import android.app.Activity
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.n_2
import ads.action.OnDismissAction
import ads.callback.AdLoadCallback
import ads.event.AdEventCallback
import ads.status.ContextUtils
import ads.status.LoadState

/**
 * Observes ON_START to finalize resume-ad flow when ads are ready.
 */
class ResumeAdsObserver(
    private val spaceNames: List<String>,
    private val adManager: AdsLoader,
    private val onReady: OnDismissAction,
    private val host: n_2,
    private val onFinished: OnDismissAction,
    private val onFailed: OnDismissAction,
    private val onClosed: DispatchFunction1
) : LifecycleEventObserver {

    /**
     * Only ON_START is handled; every other lifecycle event is ignored.
     */
    override fun onStateChanged(unused: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // The loop has no break, so every space is visited. With spaces [a, b] both
                // loaded, a is shown and b is skipped, because isInitialized is now true.
                for (spaceName in spaceNames) {
                    Log.d(
                        "CHECKRESUMEAPP",
                        "initResumeAds: ${adManager.getAdStatus(spaceName)} " +
                                "${!AdsLoader.canLoad} ${!AdsLoader.isLoading} ${!AdsLoader.isInitialized}"
                    )
                    when {
                        adManager.getAdStatus(spaceName) == LoadState.SUCCESS -> {
                            // Both flags must be false, and the ad must not have been shown yet
                            // according to isInitialized.
                            val noLoadInProgress = !AdsLoader.canLoad && !AdsLoader.isLoading
                            val notPreviouslyShown = !AdsLoader.isInitialized
                            if (noLoadInProgress && notPreviouslyShown) {
                                val dialogs = ContextUtils.dialog
                                val dialogShowing = dialogs != null && dialogs.isShowing
                                // While a dialog is visible, each loaded space is skipped in turn,
                                // so nothing is shown on this start.
                                if (dialogShowing) continue

                                // The flag is set before showing the ad, so later spaces and later
                                // starts do not show a second ad.
                                AdsLoader.isInitialized = true
                                ContextUtils.dialog?.dismiss()
                                ContextUtils.dialog = null

                                // The request saved by AdsListener is reused to reload its spaces
                                // under its own config name.
                                val dialogRequest = ContextUtils.request
                                if (dialogRequest != null) {
                                    val activity = dialogRequest.context as Activity
                                    AdsLoader.loadSpaces(
                                        dialogRequest.configName,
                                        activity,
                                        dialogRequest.spaces
                                    )
                                }
                                onReady()

                                // AdLoadCallback receives the finish, failure and close handlers
                                // together with the host and space name.
                                adManager.showAdInView(
                                    adUnitName = spaceName,
                                    lifecycle = host,
                                    onAdLoadCallback = AdLoadCallback(
                                        onFinished,
                                        onFailed,
                                        host,
                                        adManager,
                                        spaceName,
                                        onClosed,
                                        3
                                    )
                                )
                            }
                        }

                        adManager.getAdStatus(spaceName) == LoadState.LOADING -> {
                            // A load is already in progress.
                        }

                        else -> {
                            // Spaces that are neither loaded nor loading are handed to the default
                            // show path.
                            adManager.showAdDefault(
                                adUnitName = spaceName,
                                onLoadResult = AdEventCallback(3)
                            )
                        }
                    }
                }
            }

            else -> {}
        }
    }
}
