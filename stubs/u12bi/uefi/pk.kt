// Unknown outside code called at start (MainActivity.onCreate calls pk.process(this)).
// Plain stand-in that does nothing; no key, licence or check is made or passed here.
package u12bi.uefi

import android.app.Activity

object pk {
    fun process(activity: Activity) {
    }
}
