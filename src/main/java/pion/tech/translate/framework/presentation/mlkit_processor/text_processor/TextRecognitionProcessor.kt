/*
 * Runs ML Kit text recognition on each image passed in by the base processor, translates every
 * recognized block from the input to the output language, and draws the results on a graphic
 * overlay. detectInImage hands the image to the recognizer. onSuccess launches one coroutine per
 * block on the fragment's lifecycle scope, and these collect results into a shared list. A further
 * coroutine joins those jobs before replacing the overlay contents with one TextGraphic. Language
 * codes start as "en" and "vi" and can be changed between images.
 */
package pion.tech.translate.framework.presentation.mlkit_processor.text_processor

import android.content.Context
import android.graphics.Rect
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface

import kotlinx.coroutines.launch

import pion.tech.translate.framework.TranslateEngine
import pion.tech.translate.framework.presentation.mlkit_processor.util.GraphicOverlay
import pion.tech.translate.framework.presentation.mlkit_processor.util.VisionProcessorBase

/** Recognizes text blocks in images and overlays their translations. */
class TextRecognitionProcessor(
    private val context: Context,
    private val fragment: Fragment,
    textRecognizerOptions: TextRecognizerOptionsInterface
) : VisionProcessorBase<Text>(context) {

    /**
     * Built from the constructor options and closed in stop, after the base class has stopped.
     */
    private val textRecognizer: TextRecognizer = TextRecognition.getClient(textRecognizerOptions)
    val translate = TranslateEngine()
    /**
     * Read each time a block's translation is launched, so a new code applies to blocks recognized
     * after the change.
     */
    private var inputLanguageCode = "en"
    private var outputLanguageCode = "vi"

    /**
     * One overlay entry holding the translated text, the number of lines in the source block, and
     * the block's bounding box.
     */
    data class TextData(
        val text: String,
        val lineSize: Int,
        val bound:Rect
    )

    override fun stop() {
        super.stop()
        textRecognizer.close()
    }

    fun setInputLanguageCode(code: String) {
        inputLanguageCode = code
    }

    fun setOutputLanguageCode(code: String) {
        outputLanguageCode = code
    }

    override fun detectInImage(image: InputImage): Task<Text> {
        return textRecognizer.process(image)
    }

    override fun onSuccess(text: Text, graphicOverlay: GraphicOverlay) {
        Log.d(TAG, "On-device Text detection successful")
        for (block in text.textBlocks){
            Log.d("sagawgagwgwa", "text: ${block.text}")
            Log.d("sagawgagwgwa", "lines: ${block.lines.size}")
        }
        val list = ArrayList<TextData>()
        // A block with no bounding box is still translated, but its result is dropped. A failed
        // translation adds nothing either, so the list can hold fewer entries than there are
        // blocks.
        val jobs = text.textBlocks.map { block ->
            fragment.lifecycleScope.launch {
                translate.translateText(
                    block.text,
                    inputLanguageCode,
                    outputLanguageCode,
                    { textTranslate ->
                        block.boundingBox?.let { list.add(TextData(textTranslate,block.lines.size,it)) }
                    },
                    {
                        Log.w(TAG, "Translation of a text block failed")
                    }
                )
            }
        }
        // Wait for all the jobs to complete and update the UI afterwards
        fragment.lifecycleScope.launch {
            // join suspends until each launched job has finished. With no blocks, the list stays
            // empty and the overlay is still cleared.
            jobs.forEach { it.join() }
            graphicOverlay.clear()
            // Clearing first means only this image's translations are drawn.
            graphicOverlay.add(TextGraphic(graphicOverlay,list, translate))
        }
    }

    override fun onFailure(e: Exception) {
        Log.w(TAG, "Text detection failed.$e")
    }

    companion object {

        private const val TAG = "TextRecProcessor"
    }
}
