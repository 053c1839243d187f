/*
 * Handles a two-argument callback by copying the destination's h field into the shared
 * AdsLoader.retryCount and logging its g() value between blank log lines.
 */
package ads.loader

import android.util.Log
import s0.B_2
import s0.F_2
import s0.n_2

class AdsCache : n_2 {
    override fun a(controller: F_2, destination: B_2) {
        // This overwrites the shared counter on every call, so only the latest destination's value
        // is kept.
        AdsLoader.retryCount = destination.h
        Log.d("TESTERADSEVENT", "")
        Log.d("TESTERADSEVENT", "")
        Log.d("TESTERADSEVENT", "")
        Log.d("TESTERADSEVENT", "")
        Log.d("TESTERADSEVENT", "")
        Log.d("TESTERADSEVENT", "screen change to: ${destination.g()}")
        Log.d("TESTERADSEVENT", "")
        Log.d("TESTERADSEVENT", "")
        Log.d("TESTERADSEVENT", "")
        Log.d("TESTERADSEVENT", "")
        Log.d("TESTERADSEVENT", "")
    }
}
