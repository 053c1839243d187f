/*
 * Builds the Room AppDatabase for Dagger and exposes its three DAOs, each taken from whichever
 * database provideDatabase returns. provideDatabase carries no scope annotation, so the INSTANCE
 * field, filled once under a lock, is what keeps a single database per process.
 */
package pion.tech.translate.framework.di

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import pion.tech.translate.framework.database.AppDatabase
import pion.tech.translate.framework.database.daointerface.ChatRoomDAO
import pion.tech.translate.framework.database.daointerface.MessageDAO
import pion.tech.translate.framework.database.daointerface.TranslateDAO

@Module
object RoomModule {
    @Volatile
    private var INSTANCE: AppDatabase? = null

    @Provides
    fun provideDatabase(
        @ApplicationContext context: Context
    ): AppDatabase = INSTANCE ?: synchronized(this) {
        // This second check inside the lock means two threads that both passed the first check
        // still build only one database. A schema version change without a migration drops and
        // recreates the tables, and AUTOMATIC lets Room choose write-ahead logging where the
        // device allows it.
        INSTANCE ?:
        Room.databaseBuilder(context, AppDatabase::class.java, "app_db")
            .fallbackToDestructiveMigration()
            .enableMultiInstanceInvalidation()
            .setJournalMode(RoomDatabase.JournalMode.AUTOMATIC)
            .build().also { INSTANCE = it }
    }

    @Provides
    fun provideChatRoomDAO(
        db: AppDatabase
    ): ChatRoomDAO = db.chatRoomDAO()

    @Provides
    fun provideMessageDAO(
        db: AppDatabase
    ): MessageDAO = db.messageDAO()

    @Provides
    fun provideTranslateDAO(
        db: AppDatabase
    ): TranslateDAO = db.translateDAO()
}
