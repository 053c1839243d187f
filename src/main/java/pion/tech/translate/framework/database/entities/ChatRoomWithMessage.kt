package pion.tech.translate.framework.database.entities

import androidx.room.Embedded
import androidx.room.Relation

data class ChatRoomWithMessage(
    @Embedded val chatRoom: ChatRoom,
    @Relation(parentColumn = "id", entityColumn = "chatRoomId")
    val listMessage: List<Message>
)
