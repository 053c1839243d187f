/*
 * Declares one method that injects dependencies into a given PagerNotedFragment instance.
 */
package pion.tech.translate.framework.presentation.home.pager.pagerNoted;

public interface PagerNotedFragment_GeneratedInjector {
  void injectPagerNotedFragment(PagerNotedFragment pagerNotedFragment);
}
