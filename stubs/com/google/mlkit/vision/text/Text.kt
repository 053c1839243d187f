// Stand-in for ML Kit's recognised text (com.google.mlkit:text-recognition, whose native
// recognizer cannot run on the JVM host; see TextRecognition.kt): blocks, lines and elements
// (words), each with its text and its box in the upright picture. Only the members the app reads.
package com.google.mlkit.vision.text

import android.graphics.Rect

class Text(val text: String, val textBlocks: List<TextBlock>) {
    /** A block's text is its lines joined by "\n". */
    class TextBlock(val text: String, val boundingBox: Rect?, val lines: List<Line>)

    /** A line's text is its elements joined by " ". */
    class Line(val text: String, val boundingBox: Rect?, val elements: List<Element>)

    class Element(val text: String, val boundingBox: Rect?)
}
