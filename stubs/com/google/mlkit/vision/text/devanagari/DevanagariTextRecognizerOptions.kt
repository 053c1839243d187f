// Stand-in for ML Kit's Devanagari text recognizer options (see ../TextRecognition.kt): the recognizer
// reads with tesseract's "hin" language data.
package com.google.mlkit.vision.text.devanagari

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface

class DevanagariTextRecognizerOptions private constructor() : TextRecognizerOptionsInterface {
    override val languageHint = "hin"

    class Builder {
        fun build() = DevanagariTextRecognizerOptions()
    }
}
