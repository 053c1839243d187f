/*
 * Renders a conversation of Message rows in a RecyclerView in three row shapes: a left bubble, a
 * right bubble and a status line. getItemViewType picks the shape for each message,
 * onCreateViewHolder inflates the matching layout and checks every required child view, and
 * onBindViewHolder fills those views. ListAdapter diffs submitted lists through
 * ItemDiffCallback(2). Button lambdas in bubble rows call into detailFragment, so that field must
 * be set before any of them runs.
 */
package app.ui.adapters2

import app.ui.ItemRowBinding
import app.ui.PhotoCardBinding
import app.ui.diff.ItemDiffCallback
import app.ui.items.LanguageRegistry
import android.support.v4.media.session.b_2
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.m_2
import com.makeramen.roundedimageview.RoundedImageView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import pion.tech.translate.framework.database.entities.Message
import pion.tech.translate.framework.presentation.detail_conversation.DetailConversationFragment

class ConversationAdapter :
    ListAdapter<Message, RecyclerView.ViewHolder>(ItemDiffCallback(2)) {
    /**
     * Assigned from outside. Reading it before assignment throws
     * UninitializedPropertyAccessException, and here that read happens inside the button lambdas.
     */
    lateinit var detailFragment: DetailConversationFragment
    /**
     * onCreateViewHolder tests this value before any other type.
     */
    private val STATUS_VIEW_TYPE = 3

    /**
     * Non-blank status text wins over typePerson, so such a message always renders as a status
     * row. Otherwise typePerson is returned unchanged. onCreateViewHolder turns 1 into a left
     * bubble and any other non-status value into a right bubble, so typePerson 2 with blank status
     * text gives a right bubble.
     */
    override fun getItemViewType(position: Int): Int {
        val message = getItem(position)
        return when {
            !message.textStatusChangeLanguage.isBlank() -> STATUS_VIEW_TYPE
            else -> message.typePerson
        }
    }

    /**
     * Dispatches on the holder's class, not the view type, so the row shape is whatever
     * onCreateViewHolder built. A holder of any other class is left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LeftMessageViewHolder -> {
                val item = getItem(position)
                // The lambdas use the adapter stored in the holder and read detailFragment only
                // when they run.
                val adapter = holder.adapter
                holder.binding.apply {
                    captionView.text = item.contentRaw
                    footerView.text = item.contentTranslate
                    m_2.y(btnPlaySound) {
                        adapter.detailFragment.playSound(item, item.inputCodeTTS)
                    }
                    m_2.y(btnEditText) {
                        adapter.detailFragment.setItemSelect(holder, item, adapter)
                    }
                    b_2.k(LanguageRegistry.thumbnailForCode(item.inputLanguageCode), ivAvatar)
                    // createAt goes into Date(long), so it is read as epoch milliseconds. The
                    // pattern gives a 24-hour time, an unpadded day, a short month name and a
                    // four-digit year, in the device's default locale.
                    val date = Date(item.createAt)
                    val format: DateFormat =
                        SimpleDateFormat("HH:mm - d MMM yyyy", Locale.getDefault())
                    timeView.text = format.format(date)
                }
            }

            is RightMessageViewHolder -> {
                val item = getItem(position)
                val adapter = holder.adapter
                // Binds the same fields as the left branch; the two shapes differ only in layout,
                // holder class and the last PhotoCardBinding argument.
                holder.binding.apply {
                    captionView.text = item.contentRaw
                    footerView.text = item.contentTranslate
                    m_2.y(btnPlaySound) {
                        adapter.detailFragment.playSound(item, item.inputCodeTTS)
                    }
                    m_2.y(btnEditText) {
                        adapter.detailFragment.setItemSelect(holder, item, adapter)
                    }
                    b_2.k(LanguageRegistry.thumbnailForCode(item.inputLanguageCode), ivAvatar)
                    val date = Date(item.createAt)
                    val format: DateFormat =
                        SimpleDateFormat("HH:mm - d MMM yyyy", Locale.getDefault())
                    timeView.text = format.format(date)
                }
            }

            is StatusViewHolder -> {
                val item = getItem(position)
                // Status rows show only the status text, with no buttons or timestamp.
                holder.binding.textView.text = item.textStatusChangeLanguage
            }
        }
    }

    /**
     * Lookups run in a fixed order, and the first absent child ends the chain. Its ID becomes a
     * resource name in the thrown NullPointerException, so a broken layout fails when the row is
     * created rather than when it is bound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType != STATUS_VIEW_TYPE) {
            // id reported when the last checked view is missing
            var missingId = 2131297389
            // Only viewType 1 builds the left holder.
            if (viewType == 1) {
                val view = LayoutInflater.from(parent.context).inflate(2131492965, parent, false)
                val btnEditText = X2.b_2.c(2131296437, view) as ImageView?
                if (btnEditText != null) {
                    val btnPlaySound = X2.b_2.c(2131296453, view) as ImageView?
                    if (btnPlaySound != null) {
                        val ivAvatar = X2.b_2.c(2131296729, view) as RoundedImageView?
                        if (ivAvatar != null) {
                            val timeView = X2.b_2.c(2131297351, view) as TextView?
                            if (timeView != null) {
                                val captionView = X2.b_2.c(2131297371, view) as TextView?
                                if (captionView != null) {
                                    val footerView = X2.b_2.c(2131297389, view) as TextView?
                                    if (footerView != null) {
                                        // The layout root must be a LinearLayout, or the cast
                                        // throws ClassCastException.
                                        val binding = PhotoCardBinding(
                                            view as LinearLayout, btnEditText, btnPlaySound, ivAvatar,
                                            timeView, captionView, footerView, 0
                                        )
                                        return LeftMessageViewHolder(this@ConversationAdapter, binding)
                                    }
                                } else {
                                    // Each else records the ID of the lookup that failed at that
                                    // depth.
                                    missingId = 2131297371
                                }
                            } else {
                                missingId = 2131297351
                            }
                        } else {
                            missingId = 2131296729
                        }
                    } else {
                        missingId = 2131296453
                    }
                } else {
                    missingId = 2131296437
                }
                // getResourceName turns the numeric ID into a readable name for the message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            // Reached for every viewType other than 1 and STATUS_VIEW_TYPE. It runs the same
            // checks against a different layout.
            val view = LayoutInflater.from(parent.context).inflate(2131492966, parent, false)
            val btnEditText = X2.b_2.c(2131296437, view) as ImageView?
            if (btnEditText != null) {
                val btnPlaySound = X2.b_2.c(2131296453, view) as ImageView?
                if (btnPlaySound != null) {
                    val ivAvatar = X2.b_2.c(2131296729, view) as RoundedImageView?
                    if (ivAvatar != null) {
                        val timeView = X2.b_2.c(2131297351, view) as TextView?
                        if (timeView != null) {
                            val captionView = X2.b_2.c(2131297371, view) as TextView?
                            if (captionView != null) {
                                val footerView = X2.b_2.c(2131297389, view) as TextView?
                                if (footerView != null) {
                                    val binding = PhotoCardBinding(
                                        view as LinearLayout, btnEditText, btnPlaySound, ivAvatar,
                                        timeView, captionView, footerView, 1
                                    )
                                    return RightMessageViewHolder(this@ConversationAdapter, binding)
                                }
                            } else {
                                missingId = 2131297371
                            }
                        } else {
                            missingId = 2131297351
                        }
                    } else {
                        missingId = 2131296729
                    }
                } else {
                    missingId = 2131296453
                }
            } else {
                missingId = 2131296437
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The status layout has one required child, and its root must be a FrameLayout.
        val view = LayoutInflater.from(parent.context).inflate(2131492971, parent, false)
        val textView = X2.b_2.c(2131297378, view) as TextView?
        if (textView == null) {
            val resourceName = view.resources.getResourceName(2131297378)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val binding = ItemRowBinding(view as FrameLayout, textView, 1)
        // Unlike the bubble holders, this holder gets no adapter reference, since its bind step
        // sets no callbacks.
        return StatusViewHolder(binding)
    }
}
