/*
 * Builds TextTranslateViewModel objects for Dagger and passes each one a TranslateDAO. The DAO
 * provider is stored when the factory is made and queried on every get, so whether view models
 * share a DAO depends on that provider's scope.
 */
package pion.tech.translate.framework.presentation.textTranslate;

import dagger.internal.Factory;

import javax.inject.Provider;

import pion.tech.translate.framework.database.daointerface.TranslateDAO;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TextTranslateViewModel_Factory implements Factory<TextTranslateViewModel> {
  private final Provider<TranslateDAO> translateDAOProvider;

  public TextTranslateViewModel_Factory(Provider<TranslateDAO> translateDAOProvider) {
    this.translateDAOProvider = translateDAOProvider;
  }

  @Override
  public TextTranslateViewModel get() {
    // Asking the provider here rather than in the constructor delays the DAO lookup until a view
    // model is requested.
    return newInstance(translateDAOProvider.get());
  }

  public static TextTranslateViewModel_Factory create(
      Provider<TranslateDAO> translateDAOProvider) {
    // A new factory is made on each call because it carries a provider, unlike the shared
    // no-argument factories.
    return new TextTranslateViewModel_Factory(translateDAOProvider);
  }

  public static TextTranslateViewModel newInstance(TranslateDAO translateDAO) {
    return new TextTranslateViewModel(translateDAO);
  }
}
