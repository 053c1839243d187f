/*
 * Supplies one of two values from a lazily resolved ViewModelStoreOwner: its ViewModelStore when
 * kind is 0, otherwise its default creation extras, with CreationExtras.Empty as the fallback.
 */
package app.translate.language

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasProvider(
    private val ownerProducer: kotlin.Lazy<ViewModelStoreOwner>,
    private val kind: Int
) : kotlin.jvm.functions.Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> return ownerProducer.value.viewModelStore
            else -> {
                val owner = ownerProducer.value
                // Owners that do not implement HasDefaultViewModelProviderFactory have no default
                // extras, so the cast yields null and Empty is returned.
                val hasExtras =
                    owner as? HasDefaultViewModelProviderFactory
                return hasExtras?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        }
    }
}
