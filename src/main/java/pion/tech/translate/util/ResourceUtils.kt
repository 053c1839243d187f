package pion.tech.translate.util

import android.content.Context

object ResourceUtils {
    /** The whole text of a raw resource, read as UTF-8. */
    fun readRawText(id: Int, context: Context): String =
        context.resources.openRawResource(id).bufferedReader().use { it.readText() }
}
