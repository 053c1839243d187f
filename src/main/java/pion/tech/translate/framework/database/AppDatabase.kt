/*
 * Declares the Room database for the ChatRoom, Message and Translate tables at schema version 2,
 * with one abstract DAO accessor per table that a concrete subclass supplies.
 */
package pion.tech.translate.framework.database

import androidx.room.Database
import androidx.room.RoomDatabase
import pion.tech.translate.framework.database.daointerface.ChatRoomDAO
import pion.tech.translate.framework.database.daointerface.MessageDAO
import pion.tech.translate.framework.database.daointerface.TranslateDAO
import pion.tech.translate.framework.database.entities.ChatRoom
import pion.tech.translate.framework.database.entities.Message
import pion.tech.translate.framework.database.entities.Translate

@Database(
    entities = arrayOf(ChatRoom::class,Message::class,Translate::class), version = 2)
abstract class AppDatabase : RoomDatabase() {
    abstract fun chatRoomDAO(): ChatRoomDAO
    abstract fun messageDAO(): MessageDAO
    abstract fun translateDAO(): TranslateDAO
    companion object {
        const val DATABASE_NAME = "app_db"
    }
}
