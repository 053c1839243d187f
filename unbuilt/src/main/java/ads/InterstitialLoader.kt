/*
 * Prepares the shared AdHolder for a new interstitial load and starts it. It sets the activity and
 * child, moves the state to LOADING and resets isTimeout. Unless the timeout is ignored, it arms
 * the timeout runnable, and then it requests the ad on the main thread. The
 * InterstitialLoadCallback writes the result back to the same holder and removes the timeout
 * runnable.
 */
package ads

import ads.status.AdConfig
import ads.status.LoadState
import listener.AdLoadListener
import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pion.datlt.libads.model.AdsChild

class InterstitialLoader(

    private val adHolder: AdHolder,
    private val activity: Activity,
    private val child: AdsChild,
    private val isIgnoreTimeout: Boolean,
    private val timeout: Long,
    private val listener: AdLoadListener?
) {

    suspend fun load() {

        adHolder.activity = activity
        adHolder.child = child
        adHolder.state = LoadState.LOADING

        // When AdConfig.isTestAdId is true, a fixed unit id is used instead of child.adsId.
        val rmAdsId = if (AdConfig.isTestAdId) "ca-app-pub-3940256099942544/1033173712" else child.adsId

        // The flag is cleared on every call, even when no timeout is armed.
        adHolder.isTimeout = false
        // Arm the load timeout unless it is ignored
        if (!isIgnoreTimeout) {
            val handler = adHolder.handler
            val timeoutRunnable = adHolder.timeoutRunnable
            // Removing before posting keeps at most one pending timeout, so a second load call
            // restarts the countdown instead of adding another.
            handler.removeCallbacks(timeoutRunnable)
            // The delay is in milliseconds. For example, a timeout of 10000 fires the runnable 10
            // s later unless the load callback removes it first.
            handler.postDelayed(timeoutRunnable, timeout)
        }
        // The same isIgnoreTimeout is passed on, so the callback knows whether the holder's
        // listener must also be told.
        val loadCallback = InterstitialLoadCallback(
            child = child, adHolder = adHolder, listener = listener, isIgnoreTimeout = isIgnoreTimeout
        )

        val adRequest = AdRequest.Builder().build()
        withContext(Dispatchers.Main) {
            InterstitialAd.load(activity, rmAdsId, adRequest, loadCallback)
        }
    }
}
