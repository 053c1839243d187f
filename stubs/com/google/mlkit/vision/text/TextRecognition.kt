// Stand-in for ML Kit's text recognizer (com.google.mlkit:text-recognition; its native code
// cannot run on the JVM host, so the served artifacts are left out of the build). process() hands
// the picture on to Debian's `tesseract` command (package tesseract-ocr, English data in
// tesseract-ocr-eng): the InputImage's grey levels (a bitmap's pixels, or the luma plane of an
// NV21 / YV12 frame), turned upright by its rotation, are written as a PGM file and read with
// `tesseract in.pgm - -l <data> tsv`; its blocks, lines and words with their boxes become the
// Text. The options pick tesseract's language data: Latin "eng", Chinese "chi_sim", Japanese
// "jpn", Korean "kor", Devanagari "hin". Where that data is not installed the Task fails with
// tesseract's own message, which names the missing language data.
package com.google.mlkit.vision.text

import android.graphics.Color
import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.common.InputImage
import java.io.File
import java.util.concurrent.Executors

interface TextRecognizerOptionsInterface {
    /** The tesseract language data this recognizer reads with. */
    val languageHint: String
}

object TextRecognition {
    @JvmStatic
    fun getClient(options: TextRecognizerOptionsInterface): TextRecognizer = TextRecognizer(options.languageHint)
}

class TextRecognizer internal constructor(private val language: String) {
    private val executor = Executors.newSingleThreadExecutor()

    /** Reads the picture now; tesseract runs on the recognizer's own thread. */
    fun process(image: InputImage): Task<Text> {
        val gray = GrayPicture.of(image)
        return Tasks.call(executor) { recognize(gray) }
    }

    fun close() {
        executor.shutdown()
    }

    private fun recognize(gray: GrayPicture): Text {
        val pgm = File.createTempFile("ocr", ".pgm")
        try {
            pgm.outputStream().use {
                it.write("P5\n${gray.width} ${gray.height}\n255\n".toByteArray())
                it.write(gray.pixels)
            }
            val process = ProcessBuilder("tesseract", pgm.path, "-", "-l", language, "tsv").start()
            val tsv = process.inputStream.bufferedReader().readText()
            val errors = process.errorStream.bufferedReader().readText()
            if (process.waitFor() != 0) {
                throw MlKitException("tesseract ($language): ${errors.trim()}", MlKitException.UNAVAILABLE)
            }
            return parse(tsv)
        } finally {
            pgm.delete()
        }
    }

    // Columns: level page block par line word left top width height conf text; levels 2 (block),
    // 4 (line) and 5 (word) come in reading order.
    private fun parse(tsv: String): Text {
        val blocks = ArrayList<Pair<Rect, ArrayList<Pair<Rect, ArrayList<Text.Element>>>>>()
        tsv.lineSequence().drop(1).map { it.split('\t') }.filter { it.size == 12 }.forEach { c ->
            val left = c[6].toInt()
            val top = c[7].toInt()
            val box = Rect(left, top, left + c[8].toInt(), top + c[9].toInt())
            when (c[0]) {
                "2" -> blocks.add(box to ArrayList())
                "4" -> blocks.last().second.add(box to ArrayList())
                "5" -> if (c[11].isNotBlank()) blocks.last().second.last().second.add(Text.Element(c[11].trim(), box))
            }
        }
        val textBlocks = blocks.map { (box, lines) ->
            val found = lines.filter { it.second.isNotEmpty() }
                .map { (lineBox, words) -> Text.Line(words.joinToString(" ") { it.text }, lineBox, words) }
            Text.TextBlock(found.joinToString("\n") { it.text }, box, found)
        }.filter { it.lines.isNotEmpty() }
        return Text(textBlocks.joinToString("\n") { it.text }, textBlocks)
    }
}

/** Grey levels of a picture, one byte a pixel, row by row. */
private class GrayPicture(val width: Int, val height: Int, val pixels: ByteArray) {
    /** Turned clockwise by [degrees] (0, 90, 180 or 270). */
    fun rotated(degrees: Int): GrayPicture {
        val turn = (degrees % 360 + 360) % 360
        if (turn == 0) return this
        val outWidth = if (turn == 180) width else height
        val out = ByteArray(pixels.size)
        for (y in 0 until height) for (x in 0 until width) {
            val index = when (turn) {
                90 -> x * outWidth + (height - 1 - y)
                180 -> (height - 1 - y) * outWidth + (width - 1 - x)
                else -> (width - 1 - x) * outWidth + y
            }
            out[index] = pixels[y * width + x]
        }
        return GrayPicture(outWidth, pixels.size / outWidth, out)
    }

    companion object {
        fun of(image: InputImage): GrayPicture {
            val width = image.width
            val height = image.height
            val luma = ByteArray(width * height)
            val bitmap = image.bitmapInternal
            if (bitmap != null) {
                val argb = IntArray(width * height)
                bitmap.getPixels(argb, 0, width, 0, 0, width, height)
                for (i in argb.indices) {
                    val c = argb[i]
                    luma[i] = ((Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000).toByte()
                }
            } else {
                // NV21 and YV12 both start with the full-size luma plane.
                image.byteBuffer!!.duplicate().apply { rewind() }.get(luma)
            }
            return GrayPicture(width, height, luma).rotated(image.rotationDegrees)
        }
    }
}
