/*
 * Holds a language row's binding and the owning adapter, which mode-0 click dispatch reads.
 */
package app.ui.adapters

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.LanguageItemBinding

class LanguageViewHolder(
    val adapter: ItemAdapter,
    val binding: LanguageItemBinding,
) : RecyclerView.ViewHolder(binding.root as LinearLayout)
