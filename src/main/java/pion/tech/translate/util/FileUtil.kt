/*
 * Deletes media by content URI: a direct ContentResolver delete that returns whether any row was
 * removed, or on API 30+ a system confirmation dialog launched through the caller's launcher.
 */
package pion.tech.translate.util

import android.content.Context
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

object FileUtil {
    fun Context.isDeleteFileSuccessWithApi28(uri: Uri): Boolean {
        return contentResolver.delete(uri, null, null) > 0
    }

    fun Context.deleteFileSuccessWithAPI30(imageUri: Uri, intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>) {
        // Below API 30 this does nothing, and the outcome arrives only in the launcher's result
        // callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                val editPendingIntent: IntentSender =
                    MediaStore.createDeleteRequest(contentResolver, arrayListOf(imageUri)).intentSender
                intentSenderLauncher.launch(IntentSenderRequest.Builder(editPendingIntent).build())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
