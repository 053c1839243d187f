/*
 * Declares the one method through which a SplashFragment receives its injected dependencies.
 */
package pion.tech.translate.framework.presentation.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
