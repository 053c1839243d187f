/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>: get() boxes the value that the static
 * provide() forwards from OnboardViewModel_HiltModules.KeyModule, which is always true, and
 * create() returns one shared factory.
 */
package pion.tech.translate.framework.presentation.onboard;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OnboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OnboardViewModel_HiltModules.KeyModule.provide();
  }

  // The holder is loaded only when create() first reads INSTANCE, so the shared factory is built
  // lazily.
  private static final class InstanceHolder {
    private static final OnboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
