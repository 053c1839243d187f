package ads

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import ads.status.AdConfig
import ads.status.LoadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pion.datlt.libads.model.AdsChild

/**
 * Starts loading an app open ad
 * - Uses the test ad unit when [AdConfig.isTestMode] is set
 * - Schedules the timeout runnable unless [skipTimeout] is set
 * @param adState the AdController object
 * @param activity activity used to load the ad
 * @param adsChild ad object
 * @param skipTimeout was load fallback
 * @param timeOut delay (in milliseconds) before the timeout runnable runs
 * @param callback ad load callback
 */
internal suspend fun loadAdCoroutine(adState : AdController, activity: Activity, adsChild: AdsChild, skipTimeout: Boolean, timeOut: Long, callback: AdLoadListener?) {
    adState.activity = activity
    adState.adsChild = adsChild
    adState.isReady = false
    adState.state = LoadState.LOADING
    // Test mode swaps in the fixed test unit and ignores adsChild.adsId, while logs still print
    // the configured id.
    val adUnit = if (AdConfig.isTestMode) "ca-app-pub-3940256099942544/9257395921" else adsChild.adsId


    // Removing before posting keeps at most one pending timeout when loads repeat. When
    // skipTimeout is set, a timeout left from an earlier load is not cancelled.
    if (!skipTimeout) {
        adState.handler.removeCallbacks(adState.timeoutRunnable)
        adState.handler.postDelayed(adState.timeoutRunnable, timeOut)
    }
    val appOpenLoadCallback = AppOpenLoadCallback(adsChild,adState, callback, skipTimeout)
    val adRequest = AdRequest.Builder().build()
    // Only the SDK load call is moved to the main thread. The state writes above run on the
    // caller's dispatcher.
    withContext(Dispatchers.Main){
        loadAd(activity,adUnit,adRequest,appOpenLoadCallback)
    }
}
