// Stand-in for the device's media store (the system MediaProvider, authority "media", which on a
// phone indexes every picture written under DCIM; the JVM host has none, so a query there finds
// nothing). It indexes the files under the folder it is given: a query on
// MediaStore.Files.getContentUri("external") with "_data like ?" answers one row per file whose
// path matches the pattern (columns _id, _data, media_type: image for .jpg / .jpeg / .png, else
// none), and a delete of .../images/media/<_id> deletes that file. Runs and tests register it for
// the authority "media" (Robolectric's ShadowContentResolver.registerProviderInternal).
package pion.tech.translate.stub

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import java.io.File

class MediaStoreProvider(private val root: File) : ContentProvider() {
    /** Paths seen so far; a file's _id is its place here plus one. */
    private val paths = ArrayList<String>()

    override fun onCreate() = true

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor {
        val like = Regex(selectionArgs!![0].split("%").joinToString(".*") { Regex.escape(it) })
        val cursor = MatrixCursor(projection)
        root.walk().filter { it.isFile && like.matches(it.path) }.sortedBy { it.path }.forEach { file ->
            if (file.path !in paths) paths.add(file.path)
            val image = file.extension.lowercase() in setOf("jpg", "jpeg", "png")
            cursor.addRow(projection!!.map {
                when (it) {
                    MediaStore.Files.FileColumns._ID -> paths.indexOf(file.path) + 1L
                    MediaStore.Files.FileColumns.DATA -> file.path
                    else -> if (image) MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE else MediaStore.Files.FileColumns.MEDIA_TYPE_NONE
                }
            })
        }
        return cursor
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val path = paths.getOrNull(ContentUris.parseId(uri).toInt() - 1) ?: return 0
        return if (File(path).delete()) 1 else 0
    }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
