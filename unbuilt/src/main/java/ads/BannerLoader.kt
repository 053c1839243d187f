/*
 * Builds a new large banner AdView, stores it on the shared BannerController and starts its load.
 * The holder is set to LOADING first. The view then gets its unit id, size, load listener and
 * paid-event listener. The request is made on the main thread, so load must run inside a
 * coroutine.
 */
package ads

import ads.status.AdConfig
import config.LoadState
import listener.AdLoadListener
import android.app.Activity
import android.graphics.Color
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pion.datlt.libads.model.AdsChild

class BannerLoader(

    private val adHolder: BannerController,
    private val ads: AdsChild,
    private val activity: Activity,
    private val adCallback: AdLoadListener,
    private val isCollapsible: Boolean

) {

    suspend fun load() {

        adHolder.loadState = LoadState.LOADING

        // When AdConfig.isTestAdId is true, a fixed unit id replaces ads.adsId.
        val rmAdsId = if (AdConfig.isTestAdId) "ca-app-pub-3940256099942544/6300978111" else ads.adsId

        val appContext = activity.applicationContext

        // Each call replaces the holder's AdView with a new one built from the application context
        // rather than the activity.
        adHolder.adView = AdView(appContext)
        adHolder.adView?.setBackgroundColor(Color.WHITE)
        adHolder.adView?.adUnitId = rmAdsId
        adHolder.adView?.setAdSize(AdSize.LARGE_BANNER)
        // The listener gets the same holder and callback, so load results are reported through it
        // rather than through this method.
        adHolder.adView?.adListener = BannerAdListener(activity, ads, adHolder, adCallback, isCollapsible, 1)
        adHolder.adView?.setOnPaidEventListener(BannerPaidEventListener(adHolder, 3))
        val adRequest = AdRequest.Builder().build()

        // The ad view is loaded on the main thread
        withContext(Dispatchers.Main) {
            // The request is built on the caller's dispatcher, and only loadAd is switched to
            // Dispatchers.Main.
            adHolder.adView?.loadAd(adRequest)
        }
    }
}
