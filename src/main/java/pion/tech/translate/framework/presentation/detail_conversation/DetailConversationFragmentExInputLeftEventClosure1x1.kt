/*
 * Supplies a singleton no-argument callback whose invocation does nothing.
 */
package pion.tech.translate.framework.presentation.detail_conversation

internal object DetailConversationFragmentExInputLeftEventClosure1x1 : () -> Unit {
    override fun invoke() {
    }
}
