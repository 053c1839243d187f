/*
 * A room together with its messages: Room fills listMessage with each Message whose chatRoomId
 * equals the room's id.
 */
package pion.tech.translate.framework.database.entities

import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Relation

data class ChatRoomWithMessage(
    @Embedded val chatRoom: ChatRoom,
    @Relation(parentColumn = "id", entityColumn = "chatRoomId")
    val listMessage: List<Message>
) {
    /** Selection in the conversation lists; not stored. */
    @Ignore
    var isSelected: Boolean = false
}
