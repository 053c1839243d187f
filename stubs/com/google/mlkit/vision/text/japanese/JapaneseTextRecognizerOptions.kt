// Stand-in for ML Kit's Japanese text recognizer options (see ../TextRecognition.kt): the recognizer
// reads with tesseract's "jpn" language data.
package com.google.mlkit.vision.text.japanese

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface

class JapaneseTextRecognizerOptions private constructor() : TextRecognizerOptionsInterface {
    override val languageHint = "jpn"

    class Builder {
        fun build() = JapaneseTextRecognizerOptions()
    }
}
