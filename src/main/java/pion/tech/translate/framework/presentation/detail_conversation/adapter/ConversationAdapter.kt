/*
 * Renders a list of Message rows in a RecyclerView, using one of three layouts per row.
 * getItemViewType returns the status code when status text is present, and otherwise returns the
 * message's typePerson. onCreateViewHolder maps that code to a holder, and each holder's bind
 * fills the texts, avatar and date. Play and edit taps go to the Listener given through
 * setListener. DiffCallback lets submitted lists be diffed by id and by equality.
 */
package pion.tech.translate.framework.presentation.detail_conversation.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.valretra.alllanguages.databinding.ItemChatLeftPersonBinding
import co.valretra.alllanguages.databinding.ItemChatRightPersonBinding
import co.valretra.alllanguages.databinding.ItemStatusChangeLanguageBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import pion.tech.translate.framework.database.entities.Message
import pion.tech.translate.framework.presentation.detail_conversation.UserInSession
import pion.tech.translate.framework.presentation.model.getThumbnailUrlByLanguageCode
import pion.tech.translate.util.loadImage
import pion.tech.translate.util.setPreventDoubleClickScaleView

class ConversationAdapter :
    ListAdapter<Message, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Kept apart from UserInSession codes 0 to 2 so status rows never share a view type with
     * person rows.
     */
    private val statusChangeLanguageViewType = 3

    /**
     * Stays null until setListener is called; taps before that are dropped by the safe calls.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            statusChangeLanguageViewType -> {
                StatusChangeLanguageViewHolder(
                    ItemStatusChangeLanguageBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            UserInSession.LeftPerson.type -> {
                LeftPersonViewHolder(
                    ItemChatLeftPersonBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            else -> {
                // Receives RightPerson and also None or any unknown typePerson, so a message with
                // typePerson 0 renders on the right.
                RightPersonViewHolder(
                    ItemChatRightPersonBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Status text takes priority: a message with non-blank status text and typePerson 1 still
        // gets view type 3. Text that is only whitespace counts as blank.
        return if (getItem(position).textStatusChangeLanguage.isNotBlank()) statusChangeLanguageViewType
        else getItem(position).typePerson
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch must match a holder built in onCreateViewHolder; a holder type with no
        // branch here would never be bound.
        when (holder) {
            is LeftPersonViewHolder -> holder.bind(getItem(position))
            is RightPersonViewHolder -> holder.bind(getItem(position))
            is StatusChangeLanguageViewHolder -> holder.bind(getItem(position))
        }
    }

    inner class LeftPersonViewHolder(val binding: ItemChatLeftPersonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Message) {
            binding.tvRaw.text = item.contentRaw
            binding.tvTranslated.text = item.contentTranslate

            binding.btnPlaySound.setPreventDoubleClickScaleView { listener?.onClickPlaySound(item) }

            binding.btnEditText.setPreventDoubleClickScaleView {
                // layoutPosition is read when the click happens, so it gives the row's current
                // place rather than its place at bind time.
                listener?.onClickEditText(layoutPosition, item)
            }

            // The avatar follows the message's input language, not the side of the conversation.
            binding.ivAvatar.loadImage(getThumbnailUrlByLanguageCode(item.inputLanguageCode))
            // convert long time to format date
            val date = Date(item.createAt)
            // createAt is passed to Date, so it is read as epoch milliseconds; month names follow
            // the device locale.
            val format = SimpleDateFormat("HH:mm - d MMM yyyy", Locale.getDefault())
            binding.tvDate.text = format.format(date)
        }
    }

    inner class RightPersonViewHolder(val binding: ItemChatRightPersonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Message) {
            binding.tvRaw.text = item.contentRaw
            binding.tvTranslated.text = item.contentTranslate

            binding.btnPlaySound.setPreventDoubleClickScaleView { listener?.onClickPlaySound(item) }

            // Uses the same callbacks as the left holder, so the Listener can tell the sides apart
            // only through the item.
            binding.btnEditText.setPreventDoubleClickScaleView { listener?.onClickEditText(layoutPosition, item) }

            binding.ivAvatar.loadImage(getThumbnailUrlByLanguageCode(item.inputLanguageCode))
            // convert long time to format date
            val date = Date(item.createAt)
            val format = SimpleDateFormat("HH:mm - d MMM yyyy", Locale.getDefault())
            binding.tvDate.text = format.format(date)
        }
    }

    inner class StatusChangeLanguageViewHolder(val binding: ItemStatusChangeLanguageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Message) {
            // Status rows show only this text and have no click handlers.
            binding.tvStatus.text = item.textStatusChangeLanguage
        }
    }

    /**
     * onClickEditText also receives the adapter position of the tapped row.
     */
    interface Listener {
        fun onClickEditText(position: Int, item: Message)
        fun onClickPlaySound(item: Message)
    }

    class DiffCallback : DiffUtil.ItemCallback<Message>() {
        override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean {
            // Identity is the id, so an edited message is updated in place rather than removed and
            // inserted again.
            return oldItem.id == newItem.id
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean {
            // Any difference that Message's equals detects causes that row to be bound again.
            return oldItem == newItem
        }
    }
}
