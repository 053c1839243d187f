/*
 * Collects a language flow while the owner is at least STARTED and hands each value to a
 * LanguageFlowCollector of type 0, which updates the input-language views.
 */
package textTranslate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import app.ui.items.Language
import pion.tech.translate.framework.presentation.textTranslate.TextTranslateFragment

internal class InputLanguageLifecycleCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val flow: Flow<Language>,
    private val fragment: TextTranslateFragment
) {
    private val minState: Lifecycle.State = Lifecycle.State.STARTED

    public suspend fun collectWhileStarted() {
        // Collection restarts on each return to STARTED and is cancelled when the state drops
        // below it.
        lifecycleOwner.repeatOnLifecycle(minState) {
            flow.collect(LanguageFlowCollector(fragment, 0))
        }
    }
}
