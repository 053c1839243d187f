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
) {
    companion object {
        /** A status row (e.g. a language change) that holds only its notice text. */
        fun generateMessage(typePerson: Int, createAt: Long, textStatusChangeLanguage: String) = Message(
            contentRaw = "", inputLanguageCode = "", outputLanguageCode = "", contentTranslate = "",
            typePerson = typePerson, createAt = createAt, textStatusChangeLanguage = textStatusChangeLanguage
        )
    }
}
