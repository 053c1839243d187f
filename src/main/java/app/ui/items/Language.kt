/*
 * Language is an immutable Parcelable record of one language: a display name, two codes, an
 * optional thumbnail URL and a selection flag. writeToParcel and the Parcel constructor must
 * handle the fields in the same order. CREATOR is how Android rebuilds instances from a Parcel.
 */
package app.ui.items

import android.os.Parcel
import android.os.Parcelable

data class Language(
    val name: String,
    val codeSpeech: String,
    val codeLanguage: String,
    val thumbnail: String?,
    val isSelected: Boolean

): Parcelable
{
    // Reads the fields in the order writeToParcel writes them. A missing name or code becomes an
    // empty string, while a missing thumbnail stays null.
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(codeSpeech)
        parcel.writeString(codeLanguage)
        parcel.writeString(thumbnail)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    // Returns a copy that differs only in isSelected.
    fun withSelected(isSelected: Boolean): Language {
        return Language(this.name, this.codeSpeech, this.codeLanguage, this.thumbnail, isSelected = isSelected)
    }

    companion object CREATOR : Parcelable.Creator<Language> {
        override fun createFromParcel(parcel: Parcel): Language = Language(parcel)
        override fun newArray(size: Int): Array<Language?> = arrayOfNulls(size)
    }
}
