package pion.tech.translate.framework.presentation.detail_conversation

import kotlinx.coroutines.CoroutineScope

// Coroutine block that reports a successful message update to the caller
internal class DetailConversationViewModelUpdateMessageClosure1x1(
    private val onSuccess: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the callback runs on whatever dispatcher launched this block.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        onSuccess.invoke()
    }
}
