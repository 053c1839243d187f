/*
 * Returns the host activity's default ViewModel factory on each call, so activity-scoped view
 * models share its factory.
 */
package pion.tech.translate.framework.presentation.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class BaseFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val owner: Fragment) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        return owner.requireActivity().defaultViewModelProviderFactory
    }
}
