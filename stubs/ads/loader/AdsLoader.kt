// Stand-in for outside ad-loading code (not served here; MainActivity calls it under an obfuscated
// name). No ad network and no attribution service is reached: both calls load and send nothing.
package ads.loader

import android.app.Activity
import androidx.navigation.NavController

class AdsLoader private constructor() {
    companion object {
        /** Would load the ads of [spaceNames] for the space [name]; loads nothing here. */
        @JvmStatic
        fun loadSpaces(name: String, activity: Activity, spaceNames: List<String>) {
        }

        /** Would start the ad and attribution SDKs; starts nothing here. */
        @JvmStatic
        fun init(
            activity: Activity,
            adjustTokens: ArrayList<String>,
            packageName: String,
            navController: NavController
        ) {
        }
    }
}
