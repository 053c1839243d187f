/*
 * Collects the chat room and its messages by id, with the query running on the IO dispatcher, into
 * q_2 with code 2.
 */
package conversation.tasks

import S7.q_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

suspend fun observeChatRoomMessages(viewModel: ConversationViewModel, chatRoomId: Int) {
    viewModel.chatRoomRepository.getChatRoomWithMessageById(chatRoomId).flowOn(Dispatchers.IO)
        .collect(q_2(viewModel, 2))
}
