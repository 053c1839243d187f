/*
 * Handles two fragment events by type: type 0 treats its argument as the picked LanguageItem and
 * updates the shared language list, and any other type handles a back press. The pick path edits
 * LanguageRepository.languages in place, then gives the adapter a separate copy of it.
 */
package language.callbacks

import android.view.View
import app.ui.LanguageBinding
import app.ui.items.LanguageItem
import app.ui.items.LanguageRepository
import com.bumptech.glide.d_2
import com.facebook.appevents.i_2
import kotlin.jvm.functions.Function1
import pion.tech.translate.R
import pion.tech.translate.framework.presentation.language.LanguageFragment

class LanguageClickListener(
    val fragment: LanguageFragment,
    val type: Int,
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (type) {
            // A language row was picked: mark it as the only checked item and show the OK button
            0 -> {
                val item = it as LanguageItem
                val countryCode = item.languageCode
                fragment.selectedLanguageCode = countryCode
                // Only rows whose code matches the selection end up checked; picking the second of
                // three distinct codes leaves the flags false, true, false.
                for (i in LanguageRepository.languages.indices) {
                    val itemCode =
                        LanguageRepository.languages[i].languageCode
                    LanguageRepository.languages[i] = LanguageItem.withChecked(
                        LanguageRepository.languages[i],
                        itemCode == fragment.selectedLanguageCode
                    )
                }

                // A copy is submitted, so later in-place edits to the repository list do not
                // change the list the adapter already holds.
                val newList = arrayListOf<LanguageItem>()
                newList.addAll(LanguageRepository.languages)
                fragment.adapter.submitList(newList)

                val binding = fragment.binding as LanguageBinding

                binding.btnOk.visibility = View.VISIBLE
                fragment.selectedLanguageCode = item.languageCode
                i_2.t(fragment)
            }

            // Back press: leave the screen only while the language screen is on top
            else -> {
                val entry = d_2.N(fragment).currentBackStackEntry
                if (entry != null) {
                    val destination = entry.destination
                    // Checking the destination keeps a back event that arrives after the screen
                    // was already left from popping some other screen.
                    if (destination != null && destination.id == R.id.languageFragment) {
                        d_2.N(fragment).popBackStack()
                    }
                }
            }
        }
    }
}
