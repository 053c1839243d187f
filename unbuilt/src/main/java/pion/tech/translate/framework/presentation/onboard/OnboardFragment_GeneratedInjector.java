package pion.tech.translate.framework.presentation.onboard;

/**
 * Hilt's component implements this to fill the fragment's injected members.
 */
public interface OnboardFragment_GeneratedInjector {
  /**
   * Injects dependencies into the given {@link OnboardFragment}.
   */
  void injectOnboardFragment(OnboardFragment onboardFragment);
}
