/*
 * Keeps an item's inflated binding and its owning adapter for binding and click handling.
 */
package library.media.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.MediaItemBinding

class MediaViewHolder(val adapter: MediaAdapter, binding: MediaItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val binding: MediaItemBinding

    init {
        this.binding = binding
    }
}
