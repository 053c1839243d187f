/*
 * Declares one method that injects dependencies into a given PagerHomeFragment instance.
 */
package pion.tech.translate.framework.presentation.home.pager.pagerHome;

public interface PagerHomeFragment_GeneratedInjector {
  void injectPagerHomeFragment(PagerHomeFragment pagerHomeFragment);
}
