// Stand-in for an outside ad-space listener (not served here; MainActivity creates it under an
// obfuscated name). No space ever loads here, so it has nothing to react to and keeps no
// reference to the activity.
package ads.loader

import android.app.Activity
import app.ads.AdsHelper

class SpaceLoadListener(spaceNames: List<String>, adsHelper: AdsHelper, activity: Activity)
