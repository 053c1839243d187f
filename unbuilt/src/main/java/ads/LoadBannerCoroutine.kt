/*
 * Starts a 300x250 banner load for a BannerController. It marks the controller LOADING, builds a
 * new AdView on the application context and attaches BannerAdListener with variant 0 so the result
 * flows back into the same controller. It then sends the request on the main dispatcher.
 */
package ads

import config.AdConfig
import config.LoadState
import listener.AdLoadListener
import android.app.Activity
import android.graphics.Color
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pion.datlt.libads.model.AdsChild

suspend fun loadBanner(
    controller: BannerController,
    adsChild: AdsChild,
    activity: Activity,
    callback: AdLoadListener?,
    notifyParent: Boolean,
) {
    controller.loadState = LoadState.LOADING
    // Test mode swaps in a fixed ad unit id in place of adsChild.adsId.
    val testNetwork = if (AdConfig.testMode) "ca-app-pub-3940256099942544/6300978111" else adsChild.adsId
    controller.adView = AdView(activity.applicationContext)
    controller.adView?.setBackgroundColor(Color.WHITE)
    controller.adView?.adUnitId = testNetwork
    controller.adView?.adSize = AdSize.MEDIUM_RECTANGLE
    controller.adView?.adListener = BannerAdListener(
        activity = activity,
        adsChild = adsChild,
        owner = controller,
        callback = callback,
        notifyParent = notifyParent,
        variant = 0
    )
    controller.adView?.setOnPaidEventListener(ActivityResultHandler(controller, 0))
    // Only loadAd runs on Dispatchers.Main. The function resumes once that call returns, not when
    // the ad has finished loading.
    withContext(Dispatchers.Main) {
        controller.adView?.loadAd(buildAdRequest())
    }
}
