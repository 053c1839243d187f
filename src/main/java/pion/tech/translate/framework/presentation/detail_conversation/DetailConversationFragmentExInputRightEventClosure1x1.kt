package pion.tech.translate.framework.presentation.detail_conversation

/**
 * Placeholder callback for the right input event; invoking it has no effect.
 */
internal object DetailConversationFragmentExInputRightEventClosure1x1 : () -> Unit {
    override fun invoke() {
    }
}
