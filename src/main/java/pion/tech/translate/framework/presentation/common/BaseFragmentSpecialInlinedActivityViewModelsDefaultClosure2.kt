package pion.tech.translate.framework.presentation.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Supplies the producer's extras, falling back to the host activity's defaults.
@Suppress("DEPRECATION")
class BaseFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Fragment
) : (() -> CreationExtras) {

    /**
     * requireActivity throws if the fragment is not attached, so this must only run once the
     * fragment has a host activity.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: owner.requireActivity().defaultViewModelCreationExtras
}
