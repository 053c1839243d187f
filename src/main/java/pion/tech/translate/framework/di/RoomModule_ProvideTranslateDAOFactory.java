/*
 * Produces TranslateDAO for Dagger: get() takes the AppDatabase from the held provider and asks
 * RoomModule's provideTranslateDAO for the DAO. The factory holds no result, and null from the
 * module becomes an exception.
 */
package pion.tech.translate.framework.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pion.tech.translate.framework.database.AppDatabase;
import pion.tech.translate.framework.database.daointerface.TranslateDAO;

public final class RoomModule_ProvideTranslateDAOFactory implements Factory<TranslateDAO> {
  /**
   * The provider defers getting the database until a TranslateDAO is requested.
   */
  private final Provider<AppDatabase> dbProvider;

  public RoomModule_ProvideTranslateDAOFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public TranslateDAO get() {
    // Every call resolves the database and asks the module again; any reuse of the DAO comes only
    // from the provider's or module's own binding.
    return provideTranslateDAO(dbProvider.get());
  }

  public static RoomModule_ProvideTranslateDAOFactory create(Provider<AppDatabase> dbProvider) {
    return new RoomModule_ProvideTranslateDAOFactory(dbProvider);
  }

  public static TranslateDAO provideTranslateDAO(AppDatabase db) {
    // This is the static path for callers that already hold an AppDatabase, with the same null
    // check as get().
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideTranslateDAO(db));
  }
}
