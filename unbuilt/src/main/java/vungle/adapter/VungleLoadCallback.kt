/*
 * Runs after SDK init: on success it builds a rewarded ad for the placement from the factory, sets
 * the adapter as its listener and starts loading; on failure it logs a warning and forwards the
 * error.
 */
package vungle.adapter

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.vungle.ads.AdConfig

class VungleLoadCallback(
  val adapter: VungleMediationAdapter,
  val context: Context,
  val placementId: String,
) : InitCallback {
  override fun onSuccess() {
    val factory = VungleMediationAdapter.e(adapter)
    val nativeAdConfig: AdConfig = VungleMediationAdapter.a(adapter)
    VungleMediationAdapter.f(
      adapter,
      factory.createRewardedAd(context, placementId, nativeAdConfig)
    )
    VungleMediationAdapter.c(adapter).setAdListener(adapter)
    // The user ID is set only when it is neither null nor empty.
    if (!TextUtils.isEmpty(VungleMediationAdapter.d(adapter))) {
      VungleMediationAdapter.c(adapter).setUserId(VungleMediationAdapter.d(adapter))
    }
    VungleMediationAdapter.c(adapter).load(null)
  }

  override fun onFailure(error: AdError) {
    Log.w(VungleMediationAdapter.TAG, error.toString())
    VungleMediationAdapter.b(adapter).onFailure(error)
  }

}
