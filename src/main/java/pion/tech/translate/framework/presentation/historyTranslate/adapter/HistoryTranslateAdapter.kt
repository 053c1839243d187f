/*
 * Shows saved translations as rows in a RecyclerView list, each with its date, source text,
 * translated text and a flag image for each language. The list content comes through the
 * ListAdapter's submitted list, and DiffCallback decides which rows change. Selection mode is
 * separate, adapter-wide state switched by setIsSelecting; every bound row reads it to decide how
 * to draw itself. Row taps and delete taps go only to the Listener given to setListener.
 */
package pion.tech.translate.framework.presentation.historyTranslate.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.valretra.alllanguages.R
import co.valretra.alllanguages.databinding.ItemChatRoomBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import pion.tech.translate.framework.database.entities.Translate
import pion.tech.translate.framework.presentation.model.getThumbnailUrlByLanguageCode
import pion.tech.translate.util.loadImage
import pion.tech.translate.util.setPreventDoubleClickScaleView

class HistoryTranslateAdapter : ListAdapter<Translate, HistoryTranslateAdapter.ViewHolder>(DiffCallback()) {

    interface Listener {
        fun onTranslateItemClick(item: Translate, position: Int)
        fun onDeleteTranslateClick(item: Translate)
    }

    /**
     * One formatter is shared by all rows; Date(long) reads createAt as milliseconds since the
     * epoch, so it prints as day/month/year in the device's default time zone.
     */
    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    private var isSelecting = false
    private var listener: Listener? = null

    /**
     * The selection flag is not part of any item, so DiffUtil cannot see it change; every row is
     * rebound so all of them redraw in the new mode.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setIsSelecting(value: Boolean) {
        isSelecting = value
        notifyDataSetChanged()
    }

    /**
     * Until a listener is set, or if none is set, taps do nothing because of the null-safe calls
     * below.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemChatRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(val binding: ItemChatRoomBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Translate) {
            val date = sdf.format(Date(item.createAt))
            binding.chatRoomDate.text = date
            // Only the raw text views are used, the top one for the source and the bottom one for
            // the translation.
            binding.tvTranslatedTopPerson.visibility = View.GONE
            binding.tvTranslatedBottomPerson.visibility = View.GONE
            binding.tvRawTopPerson.text = item.contentRaw
            binding.tvRawBottomPerson.text = item.contentTranslate
            binding.ivTopPersonLanguage.loadImage(getThumbnailUrlByLanguageCode(item.inputLanguageCode))
            binding.ivBottomPersonLanguage.loadImage(getThumbnailUrlByLanguageCode(item.outputLanguageCode))
            // The position is read when the tap happens, not at bind time, so it follows later
            // moves; it can be RecyclerView.NO_POSITION if the row is being removed.
            itemView.setPreventDoubleClickScaleView {
                listener?.onTranslateItemClick(item, absoluteAdapterPosition)
            }
            binding.ivDelete.setPreventDoubleClickScaleView {
                listener?.onDeleteTranslateClick(item)
            }
            // Each branch sets the circle, the background and the delete icon, because a recycled
            // holder may still show the previous row's state. In selection mode, a selected row
            // hides its delete icon.
            if (isSelecting) {
                binding.ivCircleIsSelecting.visibility = View.VISIBLE
                if (item.isSelected) {
                    binding.ivCircleIsSelecting.loadImage(R.drawable.ic_selecting_image)
                    binding.clMain.setBackgroundResource(R.drawable.bg_item_history_selected_message)
                    binding.ivDelete.visibility = View.GONE
                } else {
                    binding.ivCircleIsSelecting.loadImage(R.drawable.ic_circle)
                    binding.clMain.setBackgroundResource(R.drawable.bg_item_history_message_white)
                    binding.ivDelete.visibility = View.VISIBLE
                }
            } else {
                binding.clMain.setBackgroundResource(R.drawable.bg_item_history_message_white)
                binding.ivCircleIsSelecting.visibility = View.GONE
                binding.ivDelete.visibility = View.VISIBLE
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<Translate>() {

        /**
         * A row keeps its identity by id, so an edited translation is updated in place rather than
         * removed and added again.
         */
        override fun areItemsTheSame(oldItem: Translate, newItem: Translate): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Uses Translate's own equals, so any field it compares, when changed, makes the row bind
         * again.
         */
        override fun areContentsTheSame(oldItem: Translate, newItem: Translate): Boolean {
            return oldItem == newItem
        }
    }
}
