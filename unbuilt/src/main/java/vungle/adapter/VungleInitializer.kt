/*
 * Starts the Vungle SDK once for many callers: the first call applies the child-directed setting
 * from Google Mobile Ads and begins init, calls arriving meanwhile are queued, and the SDK's
 * success or error goes to every queued callback before the queue is emptied and the flag reset
 * for a later retry.
 */
package vungle.adapter

import android.content.Context
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.vungle.ads.InitializationListener
import com.vungle.ads.VungleAds
import com.vungle.ads.VungleError
import com.vungle.ads.VunglePrivacySettings
import com.vungle.ads.VungleWrapperFramework
import java.util.concurrent.atomic.AtomicBoolean

object VungleInitializer : InitializationListener {

  init {
    // Send Google ad framework information to Vungle.
    VungleAds.setIntegrationName(
      VungleWrapperFramework.admob,
      "7.5.0.0".replace('.', '_')
    )
  }

  private val initializing = AtomicBoolean()
  private val pendingCallbacks = ArrayList<InitCallback>()

  @JvmStatic
  fun applyCoppaStatus(coppaStatus: Int) {
    // Any other value leaves Vungle's COPPA setting unchanged.
    when (coppaStatus) {
      RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE -> VunglePrivacySettings.setCOPPAStatus(true)
      RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE -> VunglePrivacySettings.setCOPPAStatus(false)
    }
  }

  public fun initialize(appId: String, context: Context, callback: InitCallback) {
    // Initialize the Vungle SDK once and, if successful, notify the pending callbacks.
    if (VungleAds.isInitialized()) {
      callback.onSuccess()
      return
    }

    // Only the caller that flips the flag from false starts init; the rest wait in the queue.
    if (initializing.getAndSet(true)) {
      pendingCallbacks.add(callback)
      return
    }

    applyCoppaStatus(MobileAds.getRequestConfiguration().tagForChildDirectedTreatment)
    VungleAds.init(context, appId, this)
    pendingCallbacks.add(callback)
  }

  override fun onSuccess() {
    for (cb in pendingCallbacks) {
      cb.onSuccess()
    }
    pendingCallbacks.clear()
    initializing.set(false)
  }

  override fun onError(vungleError: VungleError) {
    val error = VungleMediationAdapter.getAdError(vungleError)
    for (cb in pendingCallbacks) {
      cb.onFailure(error)
    }
    pendingCallbacks.clear()
    initializing.set(false)
  }
}
