package pion.tech.translate.framework.presentation.onboardnew;

/**
 * Hilt's component implements this to fill the fragment's injected members.
 */
public interface OnboardNewFragment_GeneratedInjector {
  /**
   * Injects dependencies into the given {@link OnboardNewFragment}.
   */
  void injectOnboardNewFragment(OnboardNewFragment onboardNewFragment);
}
