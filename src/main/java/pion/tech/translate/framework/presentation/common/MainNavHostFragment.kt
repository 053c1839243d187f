/*
 * A nav host whose child fragments are built by MainFragmentFactory, set in onAttach before the
 * host creates any of them.
 */
package pion.tech.translate.framework.presentation.common

import android.content.Context
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainNavHostFragment : NavHostFragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        childFragmentManager.fragmentFactory = MainFragmentFactory()
    }
}
