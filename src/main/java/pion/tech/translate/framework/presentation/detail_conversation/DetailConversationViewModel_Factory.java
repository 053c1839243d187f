/*
 * Dagger factory that builds DetailConversationViewModel from a chat room DAO provider and a
 * message DAO provider. create stores both providers, and get resolves one DAO from each and hands
 * them to newInstance, which calls the constructor directly.
 */
package pion.tech.translate.framework.presentation.detail_conversation;

import dagger.internal.Factory;

import javax.inject.Provider;

import pion.tech.translate.framework.database.daointerface.ChatRoomDAO;
import pion.tech.translate.framework.database.daointerface.MessageDAO;

public final class DetailConversationViewModel_Factory implements Factory<DetailConversationViewModel> {
  private final Provider<ChatRoomDAO> chatRoomDAOProvider;

  private final Provider<MessageDAO> messageDAOProvider;

  public DetailConversationViewModel_Factory(Provider<ChatRoomDAO> chatRoomDAOProvider,
      Provider<MessageDAO> messageDAOProvider) {
    this.chatRoomDAOProvider = chatRoomDAOProvider;
    this.messageDAOProvider = messageDAOProvider;
  }

  @Override
  public DetailConversationViewModel get() {
    // Both providers are read on every call, so each get yields a fresh view model. The chat room
    // DAO goes first to match the constructor's parameter order.
    return newInstance(chatRoomDAOProvider.get(), messageDAOProvider.get());
  }

  public static DetailConversationViewModel_Factory create(
      Provider<ChatRoomDAO> chatRoomDAOProvider, Provider<MessageDAO> messageDAOProvider) {
    return new DetailConversationViewModel_Factory(chatRoomDAOProvider, messageDAOProvider);
  }

  public static DetailConversationViewModel newInstance(ChatRoomDAO chatRoomDAO,
      MessageDAO messageDAO) {
    return new DetailConversationViewModel(chatRoomDAO, messageDAO);
  }
}
