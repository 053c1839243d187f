/*
 * Starts a rewarded ad load on the holder. It resets the state to LOADING, picks the unit id and
 * optionally arms a timeout. It then passes a RewardedInterstitialLoadListener to
 * RewardedLoadRoutine on the main dispatcher, suspending until that call returns.
 */
package ads

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listener.AdLoadListener
import common.AdConfig
import common.LoadState
import pion.datlt.libads.model.AdsChild

suspend fun DetailConversationViewModel.loadRewardedAd(
    activity: Activity,
    adsChild: AdsChild,
    skipTimeout: Boolean,
    timeout: Long,
    listener: AdLoadListener?,
) {
    this.activity = activity
    this.adsChild = adsChild
    isTimedOut = false
    state = LoadState.LOADING

    // Test mode swaps in the test ad unit
    val id = if (AdConfig.isTestMode) {
        "ca-app-pub-3940256099942544/5354046379"
    } else {
        adsChild.adsId
    }

    // Removing first keeps a single pending timeoutRunnable, which fires after timeout
    // milliseconds unless it is removed earlier.
    if (!skipTimeout) {
        handler.removeCallbacks(timeoutRunnable)
        handler.postDelayed(timeoutRunnable, timeout)
    }

    val callback = RewardedInterstitialLoadListener(
        adsChild = adsChild,
        holder = this,
        listener = listener,
        notifyExtra = skipTimeout,
    )

    val request = AdRequest.Builder().build()
    withContext(Dispatchers.Main) {
        RewardedLoadRoutine(activity, id, request, callback)
    }
}
