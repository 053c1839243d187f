/*
 * Holds string keys, each equal to its own name; as compile-time constants they are inlined at
 * every use, so changing a value affects all callers.
 */
package pion.tech.translate.util

object BundleKey {
    const val KEY_CAMERA_INPUT_LANGUAGE = "KEY_CAMERA_INPUT_LANGUAGE"
    const val KEY_CAMERA_OUTPUT_LANGUAGE = "KEY_CAMERA_OUTPUT_LANGUAGE"
    const val KEY_INPUT_LANGUAGE_TO_BOTTOM_SHEET = "KEY_INPUT_LANGUAGE_TO_BOTTOM_SHEET"
    const val KEY_IMAGE_LIBRARY_TO_PREDICTION = "KEY_IMAGE_LIBRARY_TO_PREDICTION"
    const val KEY_TRANSLATE_ITEM_TO_TRANSLATE_SCREEN = "KEY_TRANSLATE_ITEM_TO_TRANSLATE_SCREEN"

    const val KEY_CHAT_ROOM = "KEY_CHAT_ROOM"
}
