/*
 * A RecyclerView holder on an included layout's root, keeping that binding and its ItemAdapter.
 */
package app.translate.language

import androidx.recyclerview.widget.RecyclerView
import app.ui.IncludedLayoutBinding
import app.ui.adapters.ItemAdapter

class LanguageViewHolder(
    private val adapter: ItemAdapter,
    private val binding: IncludedLayoutBinding,
) : RecyclerView.ViewHolder(binding.root)
