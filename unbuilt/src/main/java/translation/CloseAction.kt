/*
 * Runs the action chosen by id: 7 moves a billing state flow stuck in LOADING to FAILED, 5 shows
 * the privacy options form on AdsHelper's activity, and any other id does nothing.
 */
package translation

import ads.loader.DispatchFunction1
import ads.status.ConsentCallback2
import app.ads.util.AdsHelper
import app.billing.sync.BillingFlow
import app.util.ConnectionState
import com.google.android.ump.UserMessagingPlatform

class CloseAction(val id: Int): Function0<Unit> {
  override fun invoke() {
    when(id){
      7->
      {
        if (!BillingFlow.initialized) {
          val stateFlow = BillingFlow.stateFlow
          // initialized is set along with the change, so later calls skip it.
          if (stateFlow.value == ConnectionState.LOADING) {
            BillingFlow.initialized = true
            stateFlow.value = ConnectionState.FAILED
          }
        }
      }
      5->
      {
        // Failures while showing the privacy options form are ignored.
        try {
          val mInstance = AdsHelper.getInstance()
          val onShow = CloseAction(6)
          val onError = DispatchFunction1(6)
          val activity = mInstance.activity
          UserMessagingPlatform.showPrivacyOptionsForm(activity, ConsentCallback2(onError, onShow, 0))
        } catch (e: Throwable) {
        }
      }
    }
  }
}
