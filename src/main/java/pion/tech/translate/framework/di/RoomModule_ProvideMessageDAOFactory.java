/*
 * Supplies MessageDAO by resolving the AppDatabase provider inside get() and handing the database
 * to RoomModule's provideMessageDAO. The static method lets a caller that already holds the
 * database bypass the factory, and a null DAO raises an exception.
 */
package pion.tech.translate.framework.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pion.tech.translate.framework.database.AppDatabase;
import pion.tech.translate.framework.database.daointerface.MessageDAO;

public final class RoomModule_ProvideMessageDAOFactory implements Factory<MessageDAO> {
  /**
   * Held as a provider so that the database is only requested when a DAO is actually needed.
   */
  private final Provider<AppDatabase> dbProvider;

  public RoomModule_ProvideMessageDAOFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public MessageDAO get() {
    // Each call fetches the database again, so whether every caller shares one database depends on
    // that provider's binding.
    return provideMessageDAO(dbProvider.get());
  }

  public static RoomModule_ProvideMessageDAOFactory create(Provider<AppDatabase> dbProvider) {
    return new RoomModule_ProvideMessageDAOFactory(dbProvider);
  }

  public static MessageDAO provideMessageDAO(AppDatabase db) {
    // A null DAO from the module fails here instead of reaching an injected class.
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideMessageDAO(db));
  }
}
