/*
 * Declares one method that injects dependencies into a given HomeFragment instance.
 */
package pion.tech.translate.framework.presentation.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
