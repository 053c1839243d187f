package pion.tech.translate.framework.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One line of a conversation; its columns are those of AppDatabase_Impl's Message table. */
@Entity(tableName = "Message")
data class Message(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var chatRoomId: Int = 0,
    var contentRaw: String,
    var inputLanguageCode: String,
    var outputLanguageCode: String,
    var contentTranslate: String,
    val typePerson: Int,
    val createAt: Long,
    val textStatusChangeLanguage: String = ""
)
