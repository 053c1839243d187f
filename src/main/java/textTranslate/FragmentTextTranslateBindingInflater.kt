/*
 * Exposes the generated binding's inflate function as a function value so callers can pass it
 * where an inflater is expected.
 */
package textTranslate

import android.view.LayoutInflater
import android.view.ViewGroup
import co.valretra.alllanguages.databinding.FragmentTextTranslateBinding

object FragmentTextTranslateBindingInflater {
    val INFLATOR: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTextTranslateBinding =
        FragmentTextTranslateBinding::inflate
}
