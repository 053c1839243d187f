/*
 * Draws onto a GraphicOverlay canvas in one of two modes. In mode 0, each VisibleTextItem's bounds
 * are mapped from image to view coordinates, covered with a half-transparent white box, and its
 * text is shrunk and cut so it fits the box height within lineSize lines. Any other mode draws
 * data as a Bitmap through the overlay's transformation matrix. The text constructor posts an
 * invalidate on the overlay as soon as it is built.
 */
package textoverlay

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import pion.tech.translate.framework.presentation.mlkit_processor.util.GraphicOverlay
import translation.ConversationStateHolder

class OverlayTextDrawable {
    /**
     * 0 draws the text list in data; any other value draws data as a Bitmap.
     */
    var mode: Int = 0
    /**
     * Holds the caller's list by reference, so later changes to that list appear on the next draw.
     */
    var data: Any? = null
    val overlay: GraphicOverlay

    /**
     * data stays null here and must hold a Bitmap before draw runs.
     */
    constructor(overlay: GraphicOverlay) {
        mode = 1
        this.overlay = overlay

    }

    constructor(
        overlay: GraphicOverlay, text: ArrayList<VisibleTextItem>,
        translate : ConversationStateHolder
    ) {
        mode = 0
        data = text
        this.overlay = overlay
        var textPaint = Paint()
        textPaint.color = Color.WHITE
        textPaint.style = Paint.Style.STROKE
        textPaint.strokeWidth = 4.0f
        textPaint = Paint()
        textPaint.color = Color.BLACK
        textPaint.textSize = 50.0f
        var rectPaint = Paint()
        rectPaint.color = Color.WHITE
        rectPaint.style = Paint.Style.FILL
        // The redraw is requested at construction, before refreshOverlay adds this drawable to the
        // graphics list.
        overlay.postInvalidate()
    }

    fun draw(canvas: Canvas) {
        when(mode){
            0 ->{
                val items = data as List<VisibleTextItem>
                for( item in items){
                    val text = item.text
                    val lineSize = item.lineSize
                    // Copied into a RectF so that item.bound is never altered by the transform
                    // below.
                    val rect = RectF(item.bound)


                    val rectPaint = Paint()
                    rectPaint.setColor(Color.argb(128, 255, 255, 255)); // Màu trắng với độ trong suốt (alpha)
                    rectPaint.setStyle(Paint.Style.FILL);

                    // Lấy tọa độ trái và phải và tính toán chiều rộng và chiều cao của rect
                    val left = if (overlay.isImageFlipped) {
                        // Flipped images mirror x across the overlay width after scaling and
                        // offsetting. For example, width 1000, scale 2, offsetX 100 and left 100
                        // give 1000 - (200 - 100) = 900.
                        overlay.width - (rect.left * overlay.scaleFactor - overlay.offsetX)
                    } else {
                        rect.left * overlay.scaleFactor - overlay.offsetX
                    }
                    val right = if (overlay.isImageFlipped) {
                        overlay.width - (rect.right * overlay.scaleFactor - overlay.offsetX)
                    } else {
                        rect.right * overlay.scaleFactor - overlay.offsetX
                    }
                    // Mirroring swaps the edges, so min and max restore left < right before
                    // padding by 20 on the left and 10 on the right. For example, left 900 and
                    // right 700 become 680 and 910.
                    rect.left = Math.min(left, right) - 20f
                    rect.right = Math.max(left, right) + 10f
                    // Vertical edges are scaled and offset but never mirrored.
                    rect.top *= overlay.scaleFactor
                    rect.top -= overlay.offsetY
                    rect.bottom *= overlay.scaleFactor
                    rect.bottom -= overlay.offsetY

                    canvas.drawRect(rect, rectPaint);

                    val textPaint = TextPaint()
                    textPaint.setColor(Color.BLACK)
                    textPaint.isAntiAlias = true
                    var textSize = 50f // Kích thước chữ ban đầu
                    var textHeight = 0f

                    // Lowers the size by 1 each pass until lineSize lines of font height fit the
                    // box height or the size reaches 0. For a box 100 high with lineSize 2, the
                    // first size whose line height is at most 50 wins.
                    do {
                        textPaint.setTextSize(textSize);
                        val fontMetrics = textPaint.getFontMetrics();
                        textHeight = fontMetrics.descent - fontMetrics.ascent + fontMetrics.leading;

                        textSize -= 1f // Giảm kích thước chữ để vừa with boundingBox
                        // Lặp lại cho đến khi toàn bộ văn bản vừa with boundingBox hoặc đạt kích thước chữ nhỏ nhất
                    } while (textHeight * lineSize> rect.height() && textSize > 0f)
                    // Adds back the final decrement, giving the last tested size: the one that
                    // fit, or 1 when none did.
                    textSize+=1
                    // Đặt lại kích thước chữ cuối cùng vừa với boundingBox
                    textPaint.textSize = textSize;
                    // Tính toán chiều dài và chiều cao của đoạn văn bản
                    val staticLayout =
                        StaticLayout.Builder.obtain(text, 0, text.length, textPaint, rect.width().toInt())
                            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                            .setLineSpacing(0f, 1f)
                            .setIncludePad(true)
                            .build()
                    val staticLayout2 : StaticLayout
                    // Wrapping at the box width may give more lines than fit. The text is then cut
                    // at the end of line lineSize and laid out again, so a 4-line layout with
                    // lineSize 2 draws only its first two lines.
                    if(staticLayout.lineCount> lineSize){
                        val pos = staticLayout.getLineEnd(lineSize-1)
                        val text2 = text.substring(0,pos).trim()

                        staticLayout2 =
                            StaticLayout.Builder.obtain(text2, 0, text2.length, textPaint,rect.width().toInt() )
                                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                                .setLineSpacing(0f, 1f)
                                .setIncludePad(true)
                                .build()
                    } else staticLayout2 = staticLayout
                    // Định vị đoạn văn bản ở trung tâm của boundingBox
                    val textHeight2 = staticLayout2.height
                    val left2 = rect.left
                    // The text is left-aligned at the box edge and centred vertically with integer
                    // halving; centerY 300 and layout height 80 give top 260.
                    val top = rect.centerY() - textHeight2 / 2

                    // Vẽ đoạn văn bản lên canvas
                    canvas.save()
                    // The save and restore around this translate keep the offset from shifting
                    // later items and other graphics.
                    canvas.translate(left2, top)
                    staticLayout2.draw(canvas)
                    canvas.restore()


                }

            }
            else ->{
                // The bitmap is positioned by the overlay's matrix rather than by the manual scale
                // and offset arithmetic used for text.
                val matrix = overlay.transformationMatrix
                canvas.drawBitmap(data as Bitmap, matrix, null)
            }
        }
    }
}
