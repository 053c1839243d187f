// Stand-in for an outside purchase listener (not served here; MainActivity creates it under an
// obfuscated name). No purchase is ever reported here, so it does nothing and keeps no reference
// to the activity.
package app.billing.sync

import android.app.Activity

class PurchaseListener(activity: Activity)
