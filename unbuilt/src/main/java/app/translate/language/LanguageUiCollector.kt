/*
 * Applies values emitted by the sheet's flows to its adapters and views, with kind choosing the
 * target. Kind 0 fills searchAdapter, kind 1 fills allAdapter and toggles the recent-language
 * section, and other kinds fill suggestedAdapter and switch between the default and search
 * layouts.
 */
package app.translate.language

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

internal class LanguageUiCollector(
    private val owner: LanguageBottomSheet,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> owner.searchAdapter.submitItems(value as List<*>)
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val data = value as List<*>

                owner.allAdapter.submitItems(data)

                val binding = owner.requireBinding()

                // An empty list hides both the recent-language title and its list.
                val isEmpty = data.isEmpty()

                binding.tvRecentLanguage.isVisible = !isEmpty
                binding.rvRecentLanguage.isVisible = !isEmpty
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val data = value as List<*>?

                val binding = owner.requireBinding()

                // Null switches back to the default layout; any non-null list, even an empty one,
                // shows rvSearch instead. suggestedAdapter receives the value either way.
                if (data == null) {
                    binding.layoutDefault.root.isVisible = true
                    binding.scrollView.isVisible = true
                    binding.rvSearch.isVisible = false
                } else {
                    binding.layoutDefault.root.isVisible = false
                    binding.scrollView.isVisible = false
                    binding.rvSearch.isVisible = true
                }

                owner.suggestedAdapter.submitItems(data)
            }
        }
    }
}
