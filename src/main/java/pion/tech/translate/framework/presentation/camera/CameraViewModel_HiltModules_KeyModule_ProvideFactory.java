/*
 * Lets Dagger obtain KeyModule's constant true as a Boolean by delegating to the static
 * KeyModule.provide. The factory is stateless, so create() hands out one shared instance kept in a
 * lazily initialised holder.
 */
package pion.tech.translate.framework.presentation.camera;

import dagger.internal.Factory;

public final class CameraViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive boolean is autoboxed here to fit Factory<Boolean>.
    return provide();
  }

  public static CameraViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CameraViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM creates this instance once, on first access to the holder.
   */
  private static final class InstanceHolder {
    private static final CameraViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CameraViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
