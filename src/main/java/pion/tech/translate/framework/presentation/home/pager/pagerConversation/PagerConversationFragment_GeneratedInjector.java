/*
 * Declares one method that injects dependencies into a given PagerConversationFragment instance.
 */
package pion.tech.translate.framework.presentation.home.pager.pagerConversation;

public interface PagerConversationFragment_GeneratedInjector {
  void injectPagerConversationFragment(PagerConversationFragment pagerConversationFragment);
}
