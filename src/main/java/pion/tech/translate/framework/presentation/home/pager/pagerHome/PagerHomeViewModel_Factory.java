/*
 * Builds PagerHomeViewModel objects from a chat room DAO and a translate DAO, each supplied by a
 * Provider. Every get call asks both providers afresh and hands the results to newInstance.
 * Sharing of DAOs between view models therefore follows the providers' own bindings.
 */
package pion.tech.translate.framework.presentation.home.pager.pagerHome;

import dagger.internal.Factory;

import javax.inject.Provider;

import pion.tech.translate.framework.database.daointerface.ChatRoomDAO;
import pion.tech.translate.framework.database.daointerface.TranslateDAO;

public final class PagerHomeViewModel_Factory implements Factory<PagerHomeViewModel> {
  private final Provider<ChatRoomDAO> chatRoomDAOProvider;

  private final Provider<TranslateDAO> translateDAOProvider;

  public PagerHomeViewModel_Factory(Provider<ChatRoomDAO> chatRoomDAOProvider,
      Provider<TranslateDAO> translateDAOProvider) {
    this.chatRoomDAOProvider = chatRoomDAOProvider;
    this.translateDAOProvider = translateDAOProvider;
  }

  @Override
  public PagerHomeViewModel get() {
    // The chat room DAO comes before the translate DAO, matching newInstance's parameter order.
    return newInstance(chatRoomDAOProvider.get(), translateDAOProvider.get());
  }

  public static PagerHomeViewModel_Factory create(Provider<ChatRoomDAO> chatRoomDAOProvider,
      Provider<TranslateDAO> translateDAOProvider) {
    return new PagerHomeViewModel_Factory(chatRoomDAOProvider, translateDAOProvider);
  }

  /**
   * Callable directly when both DAOs are already available.
   */
  public static PagerHomeViewModel newInstance(ChatRoomDAO chatRoomDAO, TranslateDAO translateDAO) {
    return new PagerHomeViewModel(chatRoomDAO, translateDAO);
  }
}
