/*
 * Stores one translation (source text, translated text, both language codes and a creation time)
 * as a row in a Room table, and lets it travel through an Android Parcel using a hand-written
 * creator whose read order mirrors writeToParcel.
 */
package pion.tech.translate.framework.database.entities

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = Translate.TABLE_NAME)
data class Translate(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    val contentRaw: String,
    val contentTranslate: String,
    val inputLanguageCode: String,
    val outputLanguageCode: String,
    val createAt: Long,
) : Parcelable {

    /**
     * Room does not store this flag and writeToParcel does not write it, so it is false again
     * after a record is loaded or unparceled; because it is declared in the class body, the data
     * class equals, hashCode and copy ignore it.
     */
    @Ignore
    var isSelected: Boolean = false

    companion object {
        const val TABLE_NAME: String = "Translate"

        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * framework looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Translate> = Creator()
    }

    class Creator : Parcelable.Creator<Translate> {
        /**
         * Reads one int, four strings and then a long, in exactly the order writeToParcel writes
         * them; reordering either side shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): Translate {
            return Translate(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Translate?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(contentRaw)
        dest.writeString(contentTranslate)
        dest.writeString(inputLanguageCode)
        dest.writeString(outputLanguageCode)
        dest.writeLong(createAt)
    }
}
