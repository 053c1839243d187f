/*
 * Interface through which Hilt injects dependencies into a DetailConversationFragment instance.
 */
package pion.tech.translate.framework.presentation.detail_conversation;

public interface DetailConversationFragment_GeneratedInjector {
  void injectDetailConversationFragment(DetailConversationFragment detailConversationFragment);
}
