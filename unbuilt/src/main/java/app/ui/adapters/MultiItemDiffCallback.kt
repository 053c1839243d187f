/*
 * Gives DiffUtil one item callback for several list types, chosen by the integer passed at
 * construction. Both methods branch on that value and cast both items to its type, so a list's
 * items must match the kind its callback was built with.
 */
package app.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import app.ui.items.LanguageItem
import app.ui.items.Language
import app.ui.items.MediaItem
import app.ui.items.ListItemPlain
import pion.tech.translate.framework.database.entities.ChatRoomWithMessage
import pion.tech.translate.framework.database.entities.Message
import pion.tech.translate.framework.database.entities.Translate

// kind selects which item type this callback compares
class MultiItemDiffCallback(val kind: Int) : DiffUtil.ItemCallback<Any>() {

    /**
     * Any kind other than 0 to 5 falls through to comparing ListItemPlain ids.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        0 -> (oldItem as LanguageItem).languageCode == (newItem as LanguageItem).languageCode
        1 -> (oldItem as Language).codeSpeech == (newItem as Language).codeSpeech
        2 -> (oldItem as Message).id == (newItem as Message).id
        3 -> (oldItem as ChatRoomWithMessage).chatRoom.id == (newItem as ChatRoomWithMessage).chatRoom.id
        4 -> (oldItem as Translate).id == (newItem as Translate).id
        // The selection flag is part of media identity, so toggling it reads as a removal plus an
        // insertion rather than a change.
        5 -> (oldItem as MediaItem).run {
            uri == (newItem as MediaItem).uri && filePath == newItem.filePath && isSelected == newItem.isSelected
        }
        else -> (oldItem as ListItemPlain).id == (newItem as ListItemPlain).id
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        // Only the selection flag counts here, so other LanguageItem field changes cause no
        // rebind.
        0 -> (oldItem as LanguageItem).isSelected == (newItem as LanguageItem).isSelected
        1 -> oldItem as Language == newItem as Language
        2 -> oldItem as Message == newItem as Message
        3 -> oldItem as ChatRoomWithMessage == newItem as ChatRoomWithMessage
        4 -> oldItem as Translate == newItem as Translate
        // Matched media items always report changed content and are rebound on every diff.
        5 -> false
        else -> oldItem as ListItemPlain == newItem as ListItemPlain
    }
}
