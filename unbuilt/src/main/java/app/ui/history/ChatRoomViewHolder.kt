/*
 * Holds one chat-room history row: its inflated binding plus the owning adapter.
 */
package app.ui.history

import androidx.recyclerview.widget.RecyclerView
import app.ui.ProfileBinding

internal class ChatRoomViewHolder(
    val adapter: HistoryAdapter,
    val binding: ProfileBinding,
) : RecyclerView.ViewHolder(binding.root)
