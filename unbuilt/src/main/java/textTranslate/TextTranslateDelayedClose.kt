/*
 * Waits 300 ms in the calling coroutine, then runs closeTranslateScreen for the fragment on
 * Dispatchers.Main, whatever dispatcher the caller used.
 */
package textTranslate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import pion.tech.translate.framework.presentation.textTranslate.TextTranslateFragment

suspend fun TextTranslateDelayedClose(fragment: TextTranslateFragment) {
    delay(300)
    withContext(Dispatchers.Main) {
        closeTranslateScreen(fragment)
    }
}
