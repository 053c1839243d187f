/*
 * Runs the input-language collection each time the owner reaches STARTED and cancels it when the
 * owner drops below STARTED, suspending until the owner is destroyed.
 */
package conversation.tasks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import pion.tech.translate.framework.presentation.detail_conversation.DetailConversationFragment

suspend fun repeatOnLifecycleCoroutine(lifecycleOwner: LifecycleOwner, languageFlow: Flow<Any?>, fragment: DetailConversationFragment) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectMessagesCoroutine(languageFlow, fragment)
    }
}
