/*
 * Declares one method that injects dependencies into a given IapFragment instance.
 */
package pion.tech.translate.framework.presentation.iap;

public interface IapFragment_GeneratedInjector {
  void injectIapFragment(IapFragment iapFragment);
}
