/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, so the key-map entry for
 * PredictionViewModel can be requested like any other binding. create always returns the same
 * lazily built instance.
 */
package pion.tech.translate.framework.presentation.prediction;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PredictionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true from provide into a Boolean for the Factory interface.
    return provide();
  }

  public static PredictionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PredictionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PredictionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PredictionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
