/*
 * Waits for every job in old to complete, then clears the overlay's graphics and adds one
 * OverlayTextDrawable for blocks. Both changes to the graphics list are made under overlay.lock.
 */
package textoverlay

import coroutines.CoroutineScope
import coroutines.Job
import pion.tech.translate.framework.presentation.mlkit_processor.util.GraphicOverlay

suspend fun CoroutineScope.refreshOverlay(
    old: List<Job>,
    overlay: GraphicOverlay,
    blocks: ArrayList<VisibleTextItem>,
    session: TextRecognitionSession,
) {
    // Wait for the previous jobs to finish
    for (k in old) {
        k.join()
    }

    synchronized(overlay.lock) {
        overlay.graphics.clear()
    }
    overlay.postInvalidate()
// draw
    val drawable = OverlayTextDrawable(overlay, blocks, session.translator)

    // No postInvalidate follows this add because the OverlayTextDrawable constructor has already
    // posted one.
    synchronized(overlay.lock) {
        overlay.graphics.add(drawable)
    }

}
