/*
 * Runs collectOutputLanguage each time the lifecycle owner reaches STARTED and cancels it when the
 * owner drops below STARTED. The call stays suspended until the owner is destroyed.
 */
package conversation.tasks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import app.ui.items.Language
import pion.tech.translate.framework.presentation.detail_conversation.DetailConversationFragment

suspend fun repeatCollectOutputLanguage(
    lifecycleOwner: LifecycleOwner,
    outputFlow: Flow<Language>,
    conversationFragment: DetailConversationFragment
) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectOutputLanguage(outputFlow, conversationFragment)
    }
}
