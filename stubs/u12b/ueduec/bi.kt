// Unknown outside code called at start (MainActivity.onCreate calls bi.b(this)).
// Plain stand-in that does nothing; no key, licence or check is made or passed here.
package u12b.ueduec

import android.app.Activity

object bi {
    fun b(activity: Activity) {
    }
}
