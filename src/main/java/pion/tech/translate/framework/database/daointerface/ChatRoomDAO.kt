/*
 * Declares the chat room store: batch insert returning row ids, update, delete by entity or id,
 * and Flow reads of rooms alone or with their messages.
 */
package pion.tech.translate.framework.database.daointerface

import kotlinx.coroutines.flow.Flow
import pion.tech.translate.framework.database.entities.ChatRoom
import pion.tech.translate.framework.database.entities.ChatRoomWithMessage

interface ChatRoomDAO {

    fun insert(vararg chatRoom: ChatRoom): List<Long>

    fun update(vararg chatRoom: ChatRoom)

    fun delete(chatRoom: ChatRoom)

    fun getAllChatRoom(): Flow<List<ChatRoom>>

    fun getAllChatRoomWithMessage(): Flow<List<ChatRoomWithMessage>>

    fun getChatRoomWithMessageById(id: Int): Flow<ChatRoomWithMessage?>

    fun deleteById(id: Int)
}
