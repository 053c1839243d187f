/*
 * Obtains the ChatRoomDAO from an AppDatabase: get() resolves the database provider and passes the
 * result to RoomModule's provideChatRoomDAO. The DAO is therefore tied to whichever AppDatabase
 * the provider returns, and a null DAO is rejected.
 */
package pion.tech.translate.framework.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pion.tech.translate.framework.database.AppDatabase;
import pion.tech.translate.framework.database.daointerface.ChatRoomDAO;

public final class RoomModule_ProvideChatRoomDAOFactory implements Factory<ChatRoomDAO> {
  /**
   * The database is resolved only when get() runs, so building this factory does not open it.
   */
  private final Provider<AppDatabase> dbProvider;

  public RoomModule_ProvideChatRoomDAOFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ChatRoomDAO get() {
    // There is no caching here: each call fetches the database from the provider and asks the
    // module for a DAO again.
    return provideChatRoomDAO(dbProvider.get());
  }

  public static RoomModule_ProvideChatRoomDAOFactory create(Provider<AppDatabase> dbProvider) {
    return new RoomModule_ProvideChatRoomDAOFactory(dbProvider);
  }

  /**
   * Callers that already hold the database can use this directly and skip the provider.
   */
  public static ChatRoomDAO provideChatRoomDAO(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideChatRoomDAO(db));
  }
}
