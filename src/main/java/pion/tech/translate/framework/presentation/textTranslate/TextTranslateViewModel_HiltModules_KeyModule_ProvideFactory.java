/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean for the TextTranslateViewModel key-map
 * entry. create always returns one shared instance, built lazily by the holder class, because the
 * factory holds no state.
 */
package pion.tech.translate.framework.presentation.textTranslate;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TextTranslateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the constant true from provide into a Boolean.
    return provide();
  }

  public static TextTranslateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TextTranslateViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TextTranslateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TextTranslateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
