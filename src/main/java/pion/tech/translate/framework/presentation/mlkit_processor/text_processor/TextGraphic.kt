/*
 * Draws recognised text over the camera preview inside a graphic overlay. For each text entry it
 * maps the entry's bounds into view coordinates and fills a half-transparent white box there. It
 * then draws the text in black, shrinking the font until the expected number of lines fits the box
 * height. Any lines beyond that count are cut off before the result is centred vertically.
 */
package pion.tech.translate.framework.presentation.mlkit_processor.text_processor

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import kotlin.math.max
import kotlin.math.min
import pion.tech.translate.framework.TranslateEngine
import pion.tech.translate.framework.presentation.mlkit_processor.util.GraphicOverlay

/** Graphic instance for rendering recognized text blocks within an associated graphic
 * overlay view.  */
class TextGraphic(overlay: GraphicOverlay?, private val text: List<TextRecognitionProcessor.TextData>, val translate : TranslateEngine) :
    GraphicOverlay.Graphic(overlay) {
    private val rectPaint: Paint
    private val textPaint: Paint
    private val labelPaint: Paint

    init {
        rectPaint = Paint().apply {
            color = MARKER_COLOR
            style = Paint.Style.STROKE
            strokeWidth = STROKE_WIDTH
        }
        textPaint = Paint().apply {
            color = TEXT_COLOR
            textSize = TEXT_SIZE.toFloat()
        }
        labelPaint = Paint().apply {
            color = MARKER_COLOR
            style = Paint.Style.FILL
        }
        // Redraw the overlay, as this graphic has been added.
        postInvalidate()
    }


    override fun draw(canvas: Canvas) {
        text.forEach {
            // A new RectF is built for each entry because drawText changes the rectangle in place.
            drawText(it.text, RectF(it.bound), it.lineSize, canvas)
        }
    }

    private fun drawText(
        text: String,
        rect: RectF,
        textLine: Int,
        canvas: Canvas
    ) {
        val bgPaint = Paint()
        bgPaint.color = Color.argb(128, 255, 255, 255)
        bgPaint.style = Paint.Style.FILL

        val l = translateX(rect.left)
        val r = translateX(rect.right)
        // Taking min and max keeps left below right even if the mapping reverses the horizontal
        // order. The box is then widened by 20 pixels on the left and 10 on the right.
        rect.left = min(l, r) - 20
        rect.right = max(l, r) + 10

        rect.top = translateY(rect.top)
        rect.bottom = translateY(rect.bottom)

        canvas.drawRect(rect, bgPaint)

        val textRenderer = TextPaint()
        textRenderer.color = TEXT_COLOR
        textRenderer.isAntiAlias = true
        var size = TEXT_SIZE.toFloat()

        // Shrink the text size until the requested number of lines fits the box height
        while (true) {
            textRenderer.textSize = size
            val fm = textRenderer.fontMetrics
            val textHeight = (fm.descent - fm.ascent + fm.leading) * textLine
            // The size is lowered before the check, so on exit it is one below the size that was
            // measured. For example, if 50 fits at once, the loop leaves 49.
            size -= 1

            if (textHeight <= rect.height() || size <= 0) break
        }

        // Restores the measured size, 50 in that example. If nothing fit down to 1, size ends at 0
        // and 1 is used.
        textRenderer.textSize = size + 1

        var staticLayout =
            StaticLayout.Builder.obtain(text, 0, text.length, textRenderer, rect.width().toInt())
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(0.0f, 1.0f)
                .setIncludePad(true).build()
        if (staticLayout.lineCount > textLine) {
            // getLineEnd of line textLine - 1 is the character offset where the last allowed line
            // ends. The rest of the text is dropped, and the shorter text is laid out again at the
            // same width.
            val end = staticLayout.getLineEnd(textLine - 1)
            val trimmed = text.substring(0, end).trim()
            staticLayout =
                StaticLayout.Builder.obtain(
                    trimmed,
                    0,
                    trimmed.length,
                    textRenderer,
                    rect.width().toInt()
                )
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(0.0f, 1.0f)
                    .setIncludePad(true).build()
        }
        // This offset centres the layout's height on the box's vertical centre.
        val dy = rect.centerY() - staticLayout.height / 2

        canvas.save()
        canvas.translate(rect.left, dy)
        staticLayout.draw(canvas)
        canvas.restore()
    }


    companion object {
        private const val TEXT_COLOR = Color.BLACK
        private const val MARKER_COLOR = Color.WHITE
        private const val TEXT_SIZE = 50.0f
        private const val STROKE_WIDTH = 4.0f
    }
}
