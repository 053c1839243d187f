/*
 * Callbacks reporting whether an image download succeeded, or why it failed.
 */
package pion.tech.translate.util

interface DownloadImageListener {

    fun onDownloadSuccess()

    fun onDownloadFailed(error: String)
}
