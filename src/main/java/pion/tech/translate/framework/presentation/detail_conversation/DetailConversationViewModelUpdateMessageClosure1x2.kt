package pion.tech.translate.framework.presentation.detail_conversation

import kotlinx.coroutines.CoroutineScope

// Coroutine block that reports a failed message update to the caller
internal class DetailConversationViewModelUpdateMessageClosure1x2(
    private val onFailure: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the callback runs on whatever dispatcher launched this block.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        onFailure.invoke()
    }
}
