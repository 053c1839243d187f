/*
 * Receives the Mobile Ads SDK initialization-complete callback and ignores the reported status.
 */
package ads.loader

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class MobileAdsInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        // no-op
    }
}
