/*
 * Runs a no-argument action on a LanguageFragment chosen by type: type 0 pops the back stack, and
 * any other type sets shouldShowAdsOnResume on the fragment.
 */
package language.callbacks

import com.bumptech.glide.d_2
import kotlin.jvm.functions.Function0
import pion.tech.translate.framework.presentation.language.LanguageFragment

class LanguageClickHandler(
    val fragment: LanguageFragment,
    val type: Int
): Function0<Unit> {
    override fun invoke() {
        when (type) {
            0 -> {
                d_2.N(fragment).popBackStack()
            }

            1 -> {
                fragment.shouldShowAdsOnResume = true
            }

            else -> {
                fragment.shouldShowAdsOnResume = true
            }
        }
    }

}
