/*
 * Pairs a media file's Uri and path with a mutable selection flag, initially false.
 */
package pion.tech.translate.framework.presentation.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaItem(
    val uri: Uri,
    val filePath: String,
    var isSelected: Boolean = false
) : Parcelable
