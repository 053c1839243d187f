/*
 * Acts as a one-argument text callback whose kind picks the effect: kind 0 launches
 * translateMessageCoroutine for the payload message in the fragment's lifecycle scope, and any
 * other kind wraps the text in a VisibleTextItem appended to the payload list.
 */
package conversation.tasks

import A5.ViewportHolder
import P7.S_2
import android.graphics.Rect
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import m9.VisibleTextItem
import pion.tech.translate.framework.database.entities.Message
import pion.tech.translate.framework.presentation.detail_conversation.DetailConversationFragment

class ChangeMessageTextAction(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            0 -> {
                val fragment = target as DetailConversationFragment
                val message = payload as Message
                fragment.lifecycleScope.launch(S_2.b) {
                    translateMessageCoroutine(fragment, value, message)
                }
            }

            else -> {
                val holder = target as ViewportHolder
                // The rect is read once. When it is null, no item is built and the list is left
                // unchanged.
                val item: VisibleTextItem? =
                    (holder.rect as Rect?)?.let { rect ->
                        val index: Int = synchronized(holder) { holder.items }.size
                        VisibleTextItem(value, index, rect)
                    }
                if (item != null) {
                    (payload as MutableList<VisibleTextItem>).add(item)
                }
            }
        }
    }
}
