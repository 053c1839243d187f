/*
 * A one-argument callback whose behaviour depends on kind. Kind 0 takes a back-press callback and
 * ignores it; every other kind takes a String and starts splash ads for the fragment.
 */
package dalvenia

import ads.AdsHelper
import androidx.activity.OnBackPressedCallback
import pion.tech.translate.framework.presentation.splash.SplashFragment

class FailureHandler(private val fragment: SplashFragment, private val kind : Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Back press on the splash screen does nothing.
                p1 as OnBackPressedCallback
            }

            // Kind 1 and the else branch act the same: the String is cast but never read, so a
            // value that is not a String throws before the ads start.
            1 -> {
                p1 as String
                AdsHelper.initSplashAds(fragment)
            }

            else -> {
                p1 as String
                AdsHelper.initSplashAds(fragment)
            }
        }
    }
}
