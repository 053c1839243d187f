/*
 * Supplies OnboardNewViewModel objects to Dagger: get() builds a fresh view model through the
 * no-argument newInstance() on every call, while create() always returns one shared factory
 * object.
 */
package pion.tech.translate.framework.presentation.onboardnew;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OnboardNewViewModel_Factory implements Factory<OnboardNewViewModel> {
  @Override
  public OnboardNewViewModel get() {
    return newInstance();
  }

  public static OnboardNewViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OnboardNewViewModel newInstance() {
    return new OnboardNewViewModel();
  }

  // The holder is loaded only when create() first reads INSTANCE, so the shared factory is not
  // built before it is needed.
  private static final class InstanceHolder {
    private static final OnboardNewViewModel_Factory INSTANCE = new OnboardNewViewModel_Factory();
  }
}
