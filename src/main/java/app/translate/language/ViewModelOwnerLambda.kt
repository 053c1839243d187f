/*
 * Supplies, by kind, the fragment itself (0) or the host activity's ViewModelStore (1), default
 * creation extras (2) or default factory (other).
 */
package app.translate.language

import androidx.fragment.app.Fragment

internal class ViewModelOwnerLambda(
    private val fragment: Fragment,
    private val kind: Int
) : kotlin.jvm.functions.Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment
            // Every kind except 0 calls requireActivity, which throws if the fragment is not
            // attached to an activity.
            1 -> fragment.requireActivity().viewModelStore
            2 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
