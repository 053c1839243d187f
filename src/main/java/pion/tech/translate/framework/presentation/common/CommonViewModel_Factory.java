/*
 * Dagger factory that builds CommonViewModel from a chat room DAO provider and a translate DAO
 * provider. create stores the two providers, and get pulls one DAO from each and passes them to
 * newInstance, which calls the constructor directly.
 */
package pion.tech.translate.framework.presentation.common;

import dagger.internal.Factory;

import javax.inject.Provider;

import pion.tech.translate.framework.database.daointerface.ChatRoomDAO;
import pion.tech.translate.framework.database.daointerface.TranslateDAO;

public final class CommonViewModel_Factory implements Factory<CommonViewModel> {
  private final Provider<ChatRoomDAO> chatRoomDAOProvider;

  private final Provider<TranslateDAO> translateDAOProvider;

  public CommonViewModel_Factory(Provider<ChatRoomDAO> chatRoomDAOProvider,
      Provider<TranslateDAO> translateDAOProvider) {
    this.chatRoomDAOProvider = chatRoomDAOProvider;
    this.translateDAOProvider = translateDAOProvider;
  }

  @Override
  public CommonViewModel get() {
    // Both providers are read on every call, so each get returns a new view model. The chat room
    // DAO goes first to match the constructor's parameter order.
    return newInstance(chatRoomDAOProvider.get(), translateDAOProvider.get());
  }

  public static CommonViewModel_Factory create(Provider<ChatRoomDAO> chatRoomDAOProvider,
      Provider<TranslateDAO> translateDAOProvider) {
    return new CommonViewModel_Factory(chatRoomDAOProvider, translateDAOProvider);
  }

  public static CommonViewModel newInstance(ChatRoomDAO chatRoomDAO, TranslateDAO translateDAO) {
    return new CommonViewModel(chatRoomDAO, translateDAO);
  }
}
