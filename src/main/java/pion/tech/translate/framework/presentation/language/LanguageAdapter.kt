/*
 * Lists the app languages. Each bound row shows the name, a check icon chosen from isSelected, and
 * a tap handler. DiffCallback matches rows by languageCode and redraws a row when any of its
 * fields differs.
 */
package pion.tech.translate.framework.presentation.language

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.valretra.alllanguages.R
import co.valretra.alllanguages.databinding.ItemLanguageBinding
import pion.tech.translate.framework.presentation.model.LanguageItem
import pion.tech.translate.util.setPreventDoubleClick

/** Rows of the app-language list; a tap on a row hands its item to [onSelectLanguage]. */
class LanguageAdapter(private val onSelectLanguage: (LanguageItem) -> Unit) :
    ListAdapter<LanguageItem, LanguageAdapter.LanguageViewHolder>(DiffCallback()) {

    inner class LanguageViewHolder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LanguageItem) {
            binding.txvNameLanguage.text = item.languageName
            binding.imvSelect.setImageResource(
                if (item.isSelected) R.drawable.ic_check_selected else R.drawable.ic_check_unselect
            )
            // The handler captures this item, so a rebind with a new item replaces it and a tap
            // hands back the item last bound.
            binding.root.setPreventDoubleClick { onSelectLanguage(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder =
        LanguageViewHolder(ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class DiffCallback : DiffUtil.ItemCallback<LanguageItem>() {
        override fun areItemsTheSame(oldItem: LanguageItem, newItem: LanguageItem): Boolean =
            oldItem.languageCode == newItem.languageCode

        /**
         * LanguageItem is a data class with val fields, so ticking a row means submitting a copy.
         * For example, English going from isSelected false to true is the same item by code but
         * not equal, so only its row is rebound.
         */
        override fun areContentsTheSame(oldItem: LanguageItem, newItem: LanguageItem): Boolean =
            oldItem == newItem
    }
}
