/*
 * Interface through which Hilt injects dependencies into a MainNavHostFragment.
 */
package pion.tech.translate.framework.presentation.common;

public interface MainNavHostFragment_GeneratedInjector {
  void injectMainNavHostFragment(MainNavHostFragment mainNavHostFragment);
}
