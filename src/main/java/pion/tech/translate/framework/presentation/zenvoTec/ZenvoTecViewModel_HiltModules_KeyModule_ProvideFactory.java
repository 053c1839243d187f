/*
 * Dagger factory for the true flag that KeyModule registers for ZenvoTecViewModel. create returns
 * one shared instance kept in a nested holder class, and get boxes the flag by delegating to
 * KeyModule.provide.
 */
package pion.tech.translate.framework.presentation.zenvoTec;

import dagger.internal.Factory;

public final class ZenvoTecViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ZenvoTecViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ZenvoTecViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ZenvoTecViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ZenvoTecViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
