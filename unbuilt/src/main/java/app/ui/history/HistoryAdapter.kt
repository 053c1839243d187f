/*
 * Binds history rows for a RecyclerView, either saved chat rooms or single translations, chosen
 * once by the constructor's viewType rather than per position. Both kinds share one ProfileBinding
 * layout and one date formatter whose pattern depends on that mode. Each bind fills texts and
 * language icons, attaches ItemSelectListener to the row and ActionDispatcher to ivDelete, then
 * styles the row from selectionMode and the item's isSelected flag. Items are diffed by
 * MultiItemDiffCallback, so updates go through ListAdapter's submitList.
 */
package app.ui.history

import android.support.v4.media.session.k
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.ProfileBinding
import app.ui.adapters.ActionDispatcher
import app.ui.adapters.MultiItemDiffCallback
import app.ui.items.LanguageRegistry
import app.ui.listeners.ItemSelectListener
import com.facebook.appevents.y
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import pion.tech.translate.R
import pion.tech.translate.framework.database.entities.ChatRoomWithMessage
import pion.tech.translate.framework.database.entities.Translate

/*
* - viewType = 0  => chat room items
* - viewType = 1  => translate items
* */
internal class HistoryAdapter(private val viewType: Int) :
    ListAdapter<Any, RecyclerView.ViewHolder>(
        MultiItemDiffCallback(if (viewType == 1) 4 else 3)
    ) {
    var pendingSelection: Any? = null
    /**
     * Read on every bind; setting it redraws nothing by itself, so visible rows must be rebound
     * before the check circles appear or disappear.
     */
    var selectionMode: Boolean = false

    /**
     * One formatter per adapter, built from the mode: translations show day/month/year, while chat
     * rooms show hour and minutes with a literal h, such as 09h30, then day, short month name and
     * year. Month names follow the default locale at construction.
     */
    private val formatter: SimpleDateFormat = SimpleDateFormat(
        if (viewType == 1) "dd/MM/yyyy"
        else "HH'h'mm - d MMM yyyy",
        Locale.getDefault()
    )

    /**
     * The viewType argument is shadowed by the property, so the adapter-wide mode decides the
     * holder class and every row of one adapter gets the same holder type.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> ChatRoomViewHolder(
                adapter = this,
                binding = ProfileBinding.inflate(LayoutInflater.from(parent.context), parent)
            )

            else -> TranslateViewHolder(
                adapter = this,
                binding = ProfileBinding.inflate(LayoutInflater.from(parent.context), parent)
            )
        }
    }

    /**
     * Holders are recycled, so each branch sets every visibility, background and icon it may have
     * changed for an earlier item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (this.viewType) {
            0 -> {
                val holder = holder as ChatRoomViewHolder
                // The cast throws if the submitted list holds anything other than
                // ChatRoomWithMessage in mode 0; the other branch needs Translate items the same
                // way.
                val item = getItem(position)!! as ChatRoomWithMessage
                val adapter = holder.adapter
                val binding = holder.binding
                binding.contentLayout.setBackgroundResource(R.drawable.bg_item_select)
                val timeHistory = adapter.formatter.format(Date(item.chatRoom.createAt))
                binding.nameView.text = timeHistory

                binding.root.y(ItemSelectListener(adapter, item, holder, 2))

                // Duyệt listMessage để phân biệt typePerson
                val listMessage = item.listMessage
                // Searching the reversed list yields the last message in listMessage order with
                // typePerson 1: for [A(1), B(2), C(1)] it picks C, and the search for typePerson 2
                // picks B.
                val firstUserMsg =
                    listMessage.reversed().find { it.typePerson == 1 }
                val firstOtherMsg =
                    listMessage.reversed().find { it.typePerson == 2 }

                // --- Hiển thị phần trên ---
                if (firstUserMsg != null) {
                    binding.groupTopMessage.visibility = View.VISIBLE
                    val langIcon =
                        app.ui.items.LanguageRegistry.thumbnailForCode(firstUserMsg.inputLanguageCode)
                    k(langIcon, binding.ivTopPersonLanguage)
                    binding.timeView.text = firstUserMsg.contentRaw
                    binding.tvTranslatedTopPerson.text = firstUserMsg.contentTranslate
                } else {
                    binding.groupTopMessage.visibility = View.GONE
                }

                // --- Hiển thị phần dưới ---
                if (firstOtherMsg != null) {
                    binding.groupBottomMessage.visibility = View.VISIBLE
                    val langIcon =
                        app.ui.items.LanguageRegistry.thumbnailForCode(firstOtherMsg.inputLanguageCode)
                    k(langIcon, binding.ivBottomPersonLanguage)
                    binding.statusView.text = firstOtherMsg.contentRaw
                    binding.tvTranslatedBottomPerson.text = firstOtherMsg.contentTranslate
                } else {
                    binding.groupBottomMessage.visibility = View.GONE
                }

                //region Select Item
                binding.ivDelete.y(
                    ActionDispatcher(
                        4, adapter, item
                    )
                )

                // Selection mode shows the check circle; its icon and the row background follow
                // item.isSelected.
                if (adapter.selectionMode) {
                    binding.ivCircleIsSelecting.visibility = View.VISIBLE
                    if (item.isSelected) {
                        k(R.drawable.ic_checked, binding.ivCircleIsSelecting)
                        binding.contentLayout.setBackgroundResource(R.drawable.bg_item_selected)
                        // A selected row hides its delete button; outside selection mode ivDelete
                        // is shown again.
                        binding.ivDelete.visibility = View.GONE
                    } else {
                        k(R.drawable.ic_un_check, binding.ivCircleIsSelecting)
                        binding.contentLayout.setBackgroundResource(R.drawable.bg_item_select)
                        binding.ivDelete.visibility = View.VISIBLE
                    }
                } else {
                    // Outside selection mode every row uses the plain background, whatever
                    // isSelected holds.
                    binding.contentLayout.setBackgroundResource(R.drawable.bg_item_select)
                    binding.ivCircleIsSelecting.visibility = View.GONE
                    binding.ivDelete.visibility = View.VISIBLE
                }
                //endregion
            }

            else -> {
                // Translation rows reuse the same layout: timeView holds the source text,
                // statusView the translation, and the two language icons show the input then the
                // output language.
                val holder = holder as TranslateViewHolder
                val item = getItem(position)!! as Translate
                val adapter = holder.adapter
                val timeHistory = adapter.formatter.format(Date(item.createAt))
                val binding = holder.binding

                binding.nameView.text = timeHistory
                // The translated-text views are hidden for translation rows; because the mode is
                // fixed per adapter, a holder never moves between branches, so the chat branch
                // need not show them again.
                binding.tvTranslatedTopPerson.visibility = View.GONE
                binding.tvTranslatedBottomPerson.visibility = View.GONE

                binding.timeView.text = item.contentRaw
                binding.statusView.text = item.contentTranslate

                val iconRaw =
                    LanguageRegistry.thumbnailForCode(item.inputLanguageCode)
                k(iconRaw, binding.ivTopPersonLanguage)
                val iconTr =
                    LanguageRegistry.thumbnailForCode(item.outputLanguageCode)
                k(iconTr, binding.ivBottomPersonLanguage)


                // The listener gets 3 here where chat rooms pass 2, along with this Translate and
                // its holder.
                binding.root.y(ItemSelectListener(adapter, item, holder, 3))

                //region Select Item
                binding.ivDelete.y(
                    ActionDispatcher(
                        7, adapter, item
                    )
                )

                // Same selection styling as the chat-room branch.
                if (adapter.selectionMode) {
                    binding.ivCircleIsSelecting.visibility = View.VISIBLE
                    if (item.isSelected) {
                        k(R.drawable.ic_checked, binding.ivCircleIsSelecting)
                        binding.contentLayout.setBackgroundResource(R.drawable.bg_item_selected)
                        binding.ivDelete.visibility = View.GONE
                    } else {
                        k(R.drawable.ic_un_check, binding.ivCircleIsSelecting)
                        binding.contentLayout.setBackgroundResource(R.drawable.bg_item_select)
                        binding.ivDelete.visibility = View.VISIBLE
                    }
                } else {
                    binding.contentLayout.setBackgroundResource(R.drawable.bg_item_select)
                    binding.ivCircleIsSelecting.visibility = View.GONE
                    binding.ivDelete.visibility = View.VISIBLE
                }
                //endregion
            }
        }
    }
}
