/*
 * A Room row for one conversation that can also be passed in a Bundle. writeToParcel writes id,
 * title, createAt, updateAt and the saved flag in that order, and CREATOR reads them back in the
 * same order. Changing the order on one side only would shift every later field.
 */
package pion.tech.translate.framework.database.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A conversation; its columns are those of AppDatabase_Impl's ChatRoom table. */
@Entity(tableName = "ChatRoom")
data class ChatRoom(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var title: String,
    val createAt: Long,
    var updateAt: Long,
    var isSavedByUser: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatRoom> {
            // readString is forced non-null because title is a non-null String when it is written.
            override fun createFromParcel(parcel: Parcel) = ChatRoom(
                parcel.readInt(), parcel.readString()!!, parcel.readLong(), parcel.readLong(), parcel.readInt() == 1
            )

            override fun newArray(size: Int): Array<ChatRoom?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeLong(createAt)
        dest.writeLong(updateAt)
        // The flag is written as 1 or 0; CREATOR treats any value other than 1 as false.
        dest.writeInt(if (isSavedByUser) 1 else 0)
    }
}
