/*
 * Sends the holder's text to the session translator, from the source to the target language,
 * together with a ChangeMessageTextAction built from the holder and the visible items.
 */
package textoverlay

import app.ads.callback.AdCallback
import conversation.tasks.ChangeMessageTextAction
import coroutines.CoroutineScope
import textrecognition.ViewportHolder

suspend fun CoroutineScope.translateText(
    session: TextRecognitionSession,
    message: ViewportHolder,
    visibles: ArrayList<VisibleTextItem>,
) {
    // A null text is sent as an empty string; the translate call is never skipped.
    var text = message.text as String?
    if (text == null) text = ""

    val s1 = session.sourceLang
    val s2 = session.targetLang
    session.translator.translate(
        text, s1, s2,
        ChangeMessageTextAction(1, message, visibles),
        AdCallback(29)
    )
}
