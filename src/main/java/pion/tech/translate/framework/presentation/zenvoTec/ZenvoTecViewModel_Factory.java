/*
 * Supplies ZenvoTecViewModel instances to Dagger. create stores a chat room DAO provider and a
 * message DAO provider, and get resolves both and passes them to newInstance, which calls the
 * constructor directly.
 */
package pion.tech.translate.framework.presentation.zenvoTec;

import dagger.internal.Factory;

import javax.inject.Provider;

import pion.tech.translate.framework.database.daointerface.ChatRoomDAO;
import pion.tech.translate.framework.database.daointerface.MessageDAO;

/**
 * Builds a ZenvoTecViewModel from chat room and message DAO providers; each get() makes
 * a new view model instance.
 */
public final class ZenvoTecViewModel_Factory implements Factory<ZenvoTecViewModel> {
  private final Provider<ChatRoomDAO> chatRoomDAOProvider;

  private final Provider<MessageDAO> messageDAOProvider;

  public ZenvoTecViewModel_Factory(Provider<ChatRoomDAO> chatRoomDAOProvider,
      Provider<MessageDAO> messageDAOProvider) {
    this.chatRoomDAOProvider = chatRoomDAOProvider;
    this.messageDAOProvider = messageDAOProvider;
  }

  @Override
  public ZenvoTecViewModel get() {
    // The chat room DAO is resolved before the message DAO, matching the constructor's parameter
    // order. An exception from either provider leaves get without building a view model.
    return newInstance(chatRoomDAOProvider.get(), messageDAOProvider.get());
  }

  public static ZenvoTecViewModel_Factory create(
      Provider<ChatRoomDAO> chatRoomDAOProvider, Provider<MessageDAO> messageDAOProvider) {
    return new ZenvoTecViewModel_Factory(chatRoomDAOProvider, messageDAOProvider);
  }

  /**
   * Static, so callers that already hold both DAOs can build the view model without a factory
   * instance or providers.
   */
  public static ZenvoTecViewModel newInstance(ChatRoomDAO chatRoomDAO,
      MessageDAO messageDAO) {
    return new ZenvoTecViewModel(chatRoomDAO, messageDAO);
  }
}
