/*
 * Dagger factory for the true flag that KeyModule registers for HistoryTranslateViewModel. create
 * returns the one instance stored in the nested holder class, and get boxes the result of
 * KeyModule.provide.
 */
package pion.tech.translate.framework.presentation.historyTranslate;

import dagger.internal.Factory;

public final class HistoryTranslateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HistoryTranslateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HistoryTranslateViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final HistoryTranslateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HistoryTranslateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
