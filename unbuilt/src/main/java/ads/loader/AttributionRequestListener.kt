/*
 * Receives AppsFlyer request success and error callbacks and ignores both, including the error
 * code and description.
 */
package ads.loader

import com.appsflyer.attribution.AppsFlyerRequestListener

class AttributionRequestListener : AppsFlyerRequestListener {
    override fun onSuccess() {
        // no-op
    }

    override fun onError(code: Int, errorDesc: String) {
        // no-op
    }
}
