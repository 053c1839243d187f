/*
 * Renders chat rooms as list rows, each showing the room's creation time, the latest message from
 * each of two speakers with a language thumbnail, and delete and selection controls. ListAdapter
 * diffs each submitted list by room id and then by full equality. Two adapter-wide flags,
 * home-screen mode and selection mode, pick the row background and which controls show; changing
 * either flag rebinds every row through notifyDataSetChanged. Row and delete taps go to the one
 * Listener given to setListener; until one is set, taps do nothing.
 */
package pion.tech.translate.framework.presentation.zenvoTec.adapter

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
import pion.tech.translate.framework.database.entities.ChatRoomWithMessage
import pion.tech.translate.framework.presentation.model.getThumbnailUrlByLanguageCode
import pion.tech.translate.util.loadImage
import pion.tech.translate.util.setPreventDoubleClickScaleView

class ZenvoTecAdapter :
    ListAdapter<ChatRoomWithMessage, ZenvoTecAdapter.ViewHolder>(DiffCallback()) {

    /**
     * HH pads the hour to two digits, so 9:05 shows as 09h05, while d leaves the day unpadded; the
     * month name follows the device locale read when the adapter is created.
     */
    val sdf = SimpleDateFormat("HH'h'mm - d MMM yyyy", Locale.getDefault())
    private var listener: Listener? = null
    private var isSelecting = false

    private var isShowInHomeScreen = false

    fun setIsShowInHomeScreen(isShowInHomeScreen: Boolean) {
        this.isShowInHomeScreen = isShowInHomeScreen
        notifyDataSetChanged()
    }

    fun setIsSelecting(isSelecting: Boolean) {
        this.isSelecting = isSelecting
        notifyDataSetChanged()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onChatRoomItemClick(item: ChatRoomWithMessage, position: Int)
        fun onDeleteConClick(item: ChatRoomWithMessage)
    }

    /**
     * Rows are matched by chat room id, so a room whose messages change is redrawn in place rather
     * than removed and reinserted; contents use ChatRoomWithMessage's equals, so toggling
     * isSelected redraws a row only if that field takes part in equals.
     */
    class DiffCallback : DiffUtil.ItemCallback<ChatRoomWithMessage>() {
        override fun areItemsTheSame(
            oldItem: ChatRoomWithMessage, newItem: ChatRoomWithMessage
        ): Boolean {
            return oldItem.chatRoom.id == newItem.chatRoom.id
        }

        override fun areContentsTheSame(
            oldItem: ChatRoomWithMessage, newItem: ChatRoomWithMessage
        ): Boolean {
            return oldItem == newItem
        }
    }

    inner class ViewHolder(val binding: ItemChatRoomBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChatRoomWithMessage) {
            if (isShowInHomeScreen) {
                binding.clMain.setBackgroundResource(R.drawable.bg_item_history_message_grey)
            } else {
                binding.clMain.setBackgroundResource(R.drawable.bg_item_history_message_white)
            }

            binding.chatRoomDate.text = sdf.format(Date(item.chatRoom.createAt))


            binding.root.setPreventDoubleClickScaleView {
                // absoluteAdapterPosition is read when the tap happens, not at bind time, so it
                // gives the row's current place after later inserts or removals.
                listener?.onChatRoomItemClick(item, absoluteAdapterPosition)
            }

            // typePerson 1 fills the top group and 2 the bottom; findLast takes the latest by list
            // order, so types [1, 2, 1] show the third message on top and the second below, and
            // any other type is never shown.
            val lastTopPerson = item.listMessage.findLast { it.typePerson == 1 }
            val lastBottomPerson = item.listMessage.findLast { it.typePerson == 2 }

            lastTopPerson?.let { message ->
                binding.groupTopMessage.visibility = View.VISIBLE
                val thumbnail = getThumbnailUrlByLanguageCode(message.inputLanguageCode)
                binding.ivTopPersonLanguage.loadImage(thumbnail)
                binding.tvRawTopPerson.text = message.contentRaw
                binding.tvTranslatedTopPerson.text = message.contentTranslate
            } ?: run {
                // Holders are recycled, so a side with no message must be hidden or it would keep
                // the text of the room bound before.
                binding.groupTopMessage.visibility = View.GONE
            }

            lastBottomPerson?.let { message ->
                binding.groupBottomMessage.visibility = View.VISIBLE
                val thumbnail = getThumbnailUrlByLanguageCode(message.inputLanguageCode)
                binding.ivBottomPersonLanguage.loadImage(thumbnail)
                binding.tvRawBottomPerson.text = message.contentRaw
                binding.tvTranslatedBottomPerson.text = message.contentTranslate
            } ?: run {
                binding.groupBottomMessage.visibility = View.GONE
            }

            binding.ivDelete.setPreventDoubleClickScaleView {
                listener?.onDeleteConClick(item)
            }

            // This block runs last, so its background replaces the one chosen at the top of bind:
            // in selection mode, selected rows get the selected background and lose the delete
            // icon, and unselected rows turn white; outside it, the home-screen flag decides.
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
                binding.clMain.setBackgroundResource(
                    if (isShowInHomeScreen) R.drawable.bg_item_history_message_grey
                    else R.drawable.bg_item_history_message_white
                )
                binding.ivCircleIsSelecting.visibility = View.GONE
                binding.ivDelete.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemChatRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
