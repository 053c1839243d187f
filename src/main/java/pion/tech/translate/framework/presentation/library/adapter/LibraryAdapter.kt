/*
 * Shows media items as image thumbnails in a RecyclerView and reports taps to a single registered
 * listener. Each row loads its picture from the item's file path. A selection mark appears only
 * while the adapter's selecting flag is on and that item is selected. New lists go through
 * ListAdapter, whose diff callback decides which rows are moved, inserted or rebound.
 */
package pion.tech.translate.framework.presentation.library.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.valretra.alllanguages.databinding.ItemImageLibraryBinding
import java.io.File
import pion.tech.translate.framework.presentation.model.MediaItem
import pion.tech.translate.util.loadImage

class LibraryAdapter : ListAdapter<MediaItem, LibraryAdapter.ViewHolder>(DiffCallback()) {

    interface Listener {
        fun onItemClick(
            mediaFile: MediaItem,
            position: Int,
        )
    }

    private var listener: Listener? = null
    /**
     * Read only inside bind, so a change affects only rows bound afterwards, and the caller must
     * get visible rows rebound for their marks to update.
     */
    var isSelectingItem: Boolean = false

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    inner class ViewHolder(val binding: ItemImageLibraryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(mediaItem: MediaItem) {
            binding.apply {
                ivMain.loadImage(File(mediaItem.filePath))

                // The position is read when the tap happens, not at bind time, so it follows any
                // moves made since. It can be RecyclerView.NO_POSITION if the row is no longer in
                // the adapter.
                root.setOnClickListener {
                    listener?.onItemClick(
                        mediaFile = mediaItem,
                        position = absoluteAdapterPosition
                    )
                }
                if (isSelectingItem) {
                    ivSelecting.isVisible = mediaItem.isSelected
                } else {
                    ivSelecting.isVisible = false
                }
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<MediaItem>() {
        override fun areItemsTheSame(
            oldItem: MediaItem,
            newItem: MediaItem
        ): Boolean {
            // Selection state counts as part of identity here, so an item whose isSelected flips
            // is treated as a different item.
            return oldItem.uri == newItem.uri
                    && oldItem.filePath == newItem.filePath
                    && oldItem.isSelected == newItem.isSelected
        }

        override fun areContentsTheSame(
            oldItem: MediaItem,
            newItem: MediaItem
        ): Boolean {
            // Returning false means every matched item is rebound on each submitted list.
            return false
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemImageLibraryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

}
