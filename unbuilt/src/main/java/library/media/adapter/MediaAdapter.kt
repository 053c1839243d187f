/*
 * Shows media items as thumbnails: each view holder gets its own inflated binding, and each bind
 * loads the item's file, attaches a click listener and sets the selection check mark.
 */
package library.media.adapter

import android.support.v4.media.session.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.d_2
import app.ui.MediaItemBinding
import app.ui.items.MediaItem
import java.io.File
import pion.tech.translate.framework.presentation.library.LibraryFragment

class MediaAdapter(diffCallback: d_2<MediaItem>) :
    ListAdapter<MediaItem, MediaViewHolder>(diffCallback) {
    var fragment: LibraryFragment? = null
    var selectionMode = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val binding: MediaItemBinding =
            MediaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MediaViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        val mediaFile = getItem(position)
        // Loads the image file into the thumbnail view
        b_2.k(File(mediaFile.filePath), holder.binding.ivMain)
        // A fresh listener on every bind captures this item and holder, so a recycled view never
        // acts on its previous item.
        val clickListener = MediaClickListener(holder.adapter, mediaFile, holder)
        holder.binding.root.setOnClickListener(clickListener)

        val selectedImage = holder.binding.ivSelecting
        // The mark shows only when this adapter's selectionMode is on and the item is selected;
        // every other case sets GONE so a recycled view drops a stale mark.
        if (holder.adapter.selectionMode) {
            if (mediaFile.isSelected) {
                selectedImage.visibility = View.VISIBLE
            } else {
                selectedImage.visibility = View.GONE
            }
        } else {
            selectedImage.visibility = View.GONE
        }
    }
}
