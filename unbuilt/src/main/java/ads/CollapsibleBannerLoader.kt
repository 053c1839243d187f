/*
 * Builds a standard AdMob banner for a BannerContainer, optionally as a collapsible banner, and
 * hands the request to the container. load() marks the container LOADING, then reuses the
 * container's AdSize or creates it once. It installs the AdView with its listeners and builds an
 * AdRequest that carries network extras. Last, it calls requestBannerJob on the main dispatcher.
 */
package ads

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import ads.callback.AdLoadListener
import ads.status.AdConfig
import ads.status.LoadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pion.datlt.libads.model.AdsChild
import java.util.UUID

class CollapsibleBannerLoader(
    val owner: BannerContainer,
    val adsChild: AdsChild,
    val activity: Activity,
    val callback: AdLoadListener,
    val showOnLoad: Boolean,
    val collapsible: Boolean?,
    val collapsiblePosition: String?
) {
    suspend fun load() {
        owner.state = LoadState.LOADING
        val adMobId = if (AdConfig.useTestAds) {
            "ca-app-pub-3940256099942544/2014213617"
        } else {
            adsChild.getAdsId()
        }
        // The size is computed only when it is absent, so later loads on the same container keep
        // the first size.
        if (owner.adSize == null) {
            owner.adSize = BannerContainer.createAdSize(activity)
        }

        // The view is created with the Activity itself, on whatever dispatcher load() runs in;
        // only the request hand-off below switches to Main.
        owner.adView = AdView(activity)
        owner.adView?.setBackgroundColor(Color.WHITE)
        owner.adView?.setAdUnitId(adMobId)
        owner.adView?.setAdSize(owner.adSize!!)

        owner.adView?.adListener = AdEventListener(owner, adsChild, callback, showOnLoad, 1)
        owner.adView?.setOnPaidEventListener(AdPaidEventListener(owner, 2))
        val extras = Bundle()
        // The collapsible extras, a fresh random request id and the position ("bottom" when none is
        // given), are only added when collapsible is exactly true; null counts as off.
        if (collapsible == true) {
            extras.putString("collapsible_request_id", UUID.randomUUID().toString())
            extras.putString("collapsible", collapsiblePosition ?: "bottom")
        }
        // The extras bundle is always attached to the request, and it is empty when the banner is
        // not collapsible.
        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()
        withContext(Dispatchers.Main) {
            owner.requestBannerJob(adRequest)
        }
    }
}
