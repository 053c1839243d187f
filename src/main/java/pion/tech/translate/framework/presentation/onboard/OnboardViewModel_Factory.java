/*
 * Supplies OnboardViewModel objects to Dagger: get() builds a fresh view model through the
 * no-argument newInstance() on every call, while create() always returns one shared factory
 * object.
 */
package pion.tech.translate.framework.presentation.onboard;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OnboardViewModel_Factory implements Factory<OnboardViewModel> {
  @Override
  public OnboardViewModel get() {
    return newInstance();
  }

  public static OnboardViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OnboardViewModel newInstance() {
    return new OnboardViewModel();
  }

  // The holder is loaded only when create() first reads INSTANCE, so the shared factory is not
  // built before it is needed.
  private static final class InstanceHolder {
    private static final OnboardViewModel_Factory INSTANCE = new OnboardViewModel_Factory();
  }
}
