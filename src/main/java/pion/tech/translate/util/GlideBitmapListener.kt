/*
 * Callback that receives a successfully loaded bitmap; it declares no failure callback.
 */
package pion.tech.translate.util

import android.graphics.Bitmap

interface GlideBitmapListener {
    fun onLoadSuccess(bitmap: Bitmap)
}
