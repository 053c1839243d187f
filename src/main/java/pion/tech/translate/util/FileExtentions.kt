/*
 * Case-insensitive extension checks for image and video files.
 */
package pion.tech.translate.util

import java.io.File

fun File.isImageFile(): Boolean {
    // With no dot, lastIndexOf gives -1, so the whole path is compared and matches nothing.
    val extension = this.path.substring(this.path.lastIndexOf(".") + 1)
    return arrayOf("jpg", "png", "gif", "jpeg").contains(extension.lowercase())
}

fun File.isVideoFile(): Boolean {
    val extension = this.path.substring(this.path.lastIndexOf(".") + 1)
    return arrayOf("mp4", "avi", "flv", "mov").contains(extension.lowercase())
}
