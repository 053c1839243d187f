/*
 * Builds PagerConversationViewModel objects from a chat room DAO and a message DAO, each reached
 * through a Provider. Every get call asks both providers again and passes the results to
 * newInstance. Whether two view models share a DAO therefore depends on how those providers are
 * bound.
 */
package pion.tech.translate.framework.presentation.home.pager.pagerConversation;

import dagger.internal.Factory;

import javax.inject.Provider;

import pion.tech.translate.framework.database.daointerface.ChatRoomDAO;
import pion.tech.translate.framework.database.daointerface.MessageDAO;

public final class PagerConversationViewModel_Factory implements Factory<PagerConversationViewModel> {
  private final Provider<ChatRoomDAO> chatRoomDAOProvider;

  private final Provider<MessageDAO> messageDAOProvider;

  public PagerConversationViewModel_Factory(Provider<ChatRoomDAO> chatRoomDAOProvider,
      Provider<MessageDAO> messageDAOProvider) {
    this.chatRoomDAOProvider = chatRoomDAOProvider;
    this.messageDAOProvider = messageDAOProvider;
  }

  @Override
  public PagerConversationViewModel get() {
    // The chat room DAO is fetched first and the message DAO second, matching newInstance's
    // parameter order.
    return newInstance(chatRoomDAOProvider.get(), messageDAOProvider.get());
  }

  public static PagerConversationViewModel_Factory create(
      Provider<ChatRoomDAO> chatRoomDAOProvider, Provider<MessageDAO> messageDAOProvider) {
    return new PagerConversationViewModel_Factory(chatRoomDAOProvider, messageDAOProvider);
  }

  public static PagerConversationViewModel newInstance(ChatRoomDAO chatRoomDAO,
      MessageDAO messageDAO) {
    // Usable without a factory object, for example when both DAOs are already at hand.
    return new PagerConversationViewModel(chatRoomDAO, messageDAO);
  }
}
