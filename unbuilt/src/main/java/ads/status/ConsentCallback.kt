/*
 * Adapts three callback interfaces to one function. Results and success values are passed through
 * unchanged, and a consent info failure becomes a string that carries the error code and message.
 */
package ads.status

import com.google.android.gms.tasks.OnSuccessListener
import consent.ConsentError
import consent.ConsentFailureListener
import result.ResultCallback
import result.ResultData

class ConsentCallback(val function: (Any?) -> Unit) : ResultCallback<ResultData>,
    ConsentFailureListener, OnSuccessListener<Any?> {
    override fun onResult(p0: ResultData) {
        function(p0)
    }

    override fun onConsentInfoUpdateFailure(p0: ConsentError) {
        function("get info failed -> code ${p0.errorCode} : ${p0.message}")
    }

    override fun onSuccess(p0: Any?) {
        function(p0)
    }
}
