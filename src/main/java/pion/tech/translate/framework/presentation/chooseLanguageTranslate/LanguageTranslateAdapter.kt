/*
 * A ListAdapter over languages. DiffCallback matches rows by code and rebinds a row when
 * Language's equals reports a change. Each bind sets the name and flag, checks the radio when the
 * row's code equals currentLanguageCode, and routes taps to the single Listener. The current code
 * and the listener are plain fields, so they take effect only for rows bound after they are set.
 */
package pion.tech.translate.framework.presentation.chooseLanguageTranslate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.valretra.alllanguages.databinding.ItemLanguageTranslateBinding
import pion.tech.translate.framework.presentation.model.Language
import pion.tech.translate.util.loadImage
import pion.tech.translate.util.setPreventDoubleClickScaleView

/** Rows of the choose-language sheet; the row whose code is the current one is checked. */
class LanguageTranslateAdapter :
    ListAdapter<Language, LanguageTranslateAdapter.ViewHolder>(DiffCallback()) {

    interface Listener {
        fun onSelectLanguage(language: Language)
    }

    private var currentLanguageCode = ""
    private var listener: Listener? = null

    fun setCurrentLanguageCode(code: String) {
        // Only rows bound after this call see the new code; rows already on screen keep their
        // radio state until they are rebound.
        currentLanguageCode = code
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemLanguageTranslateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(val binding: ItemLanguageTranslateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Language) {
            binding.tvLanguage.text = item.name
            binding.ivFlag.loadImage(item.thumbnail)
            // This is set on every bind because holders are reused; without it, a recycled row
            // would keep the previous language's tick.
            binding.radio.isChecked = item.code == currentLanguageCode
            // The handler is replaced on each bind, so it captures this row's item and not one
            // from the holder's earlier use.
            itemView.setPreventDoubleClickScaleView {
                // With no listener set, a tap does nothing.
                listener?.onSelectLanguage(item)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<Language>() {
        override fun areItemsTheSame(oldItem: Language, newItem: Language): Boolean {
            // The code is the identity, so a language whose other fields change keeps its row and
            // is only rebound.
            return oldItem.code == newItem.code
        }

        override fun areContentsTheSame(oldItem: Language, newItem: Language): Boolean {
            // Any difference reported by Language's equals rebinds the row.
            return oldItem == newItem
        }
    }
}
