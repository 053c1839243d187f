/*
 * Dagger factory that builds HistoryTranslateViewModel from a single translate DAO provider.
 * create wraps the provider, and newInstance calls the constructor directly.
 */
package pion.tech.translate.framework.presentation.historyTranslate;

import dagger.internal.Factory;

import javax.inject.Provider;

import pion.tech.translate.framework.database.daointerface.TranslateDAO;

public final class HistoryTranslateViewModel_Factory implements Factory<HistoryTranslateViewModel> {
  private final Provider<TranslateDAO> translateDAOProvider;

  public HistoryTranslateViewModel_Factory(Provider<TranslateDAO> translateDAOProvider) {
    this.translateDAOProvider = translateDAOProvider;
  }

  @Override
  public HistoryTranslateViewModel get() {
    // The provider is read on every call, so each get returns a new view model built around the
    // current DAO.
    return newInstance(translateDAOProvider.get());
  }

  public static HistoryTranslateViewModel_Factory create(
      Provider<TranslateDAO> translateDAOProvider) {
    return new HistoryTranslateViewModel_Factory(translateDAOProvider);
  }

  public static HistoryTranslateViewModel newInstance(TranslateDAO translateDAO) {
    return new HistoryTranslateViewModel(translateDAO);
  }
}
