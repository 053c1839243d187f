/*
 * Starts an ad load on the holder. It resets the load state, picks the unit id and optionally arms
 * a timeout. It then hands a RewardedLoadListener to InterstitialLoadRoutine on the main thread,
 * and that listener writes the result back into the holder.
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

suspend fun DetailConversationViewModel.loadInterstitialAd(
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
        "ca-app-pub-3940256099942544/5224354917"
    } else {
        adsChild.adsId
    }

    // The old timeoutRunnable is removed first, so only one is ever pending. With timeout 5000 it
    // runs after 5000 ms unless the listener cancels it on load or failure.
    if (!skipTimeout) {
        handler.removeCallbacks(timeoutRunnable)
        handler.postDelayed(timeoutRunnable, timeout)
    }

    val callback = RewardedLoadListener(
        adsChild = adsChild,
        holder = this,
        listener = listener,
        notifyExtra = skipTimeout,
    )

    val request = AdRequest.Builder().build()
    withContext(Dispatchers.Main) {
        InterstitialLoadRoutine(activity, id, request, callback)
    }
}
