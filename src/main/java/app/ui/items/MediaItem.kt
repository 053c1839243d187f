/*
 * MediaItem is a Parcelable record pairing a content Uri with a file path and a mutable selection
 * flag. Because isSelected is a var inside a data class, toggling it changes equals and hashCode.
 */
package app.ui.items

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class MediaItem(val uri: Uri, val filePath: String, var isSelected: Boolean):
    Parcelable {

    /**
     * Both !! calls throw NullPointerException if the parcel holds a null Uri or path.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Uri::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(filePath)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(parcel: Parcel): MediaItem {
            return MediaItem(parcel)
        }

        override fun newArray(size: Int): Array<MediaItem?> {
            return arrayOfNulls(size)
        }
    }
}
