/*
 * Exposes KeyModule.provide as a Factory of Boolean through one shared instance. get and the
 * static provide both delegate to KeyModule and yield true.
 */
package pion.tech.translate.framework.presentation.home.pager.pagerNoted;

import dagger.internal.Factory;

public final class PagerNotedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PagerNotedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PagerNotedViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays building INSTANCE until create first reads it.
   */
  private static final class InstanceHolder {
    private static final PagerNotedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PagerNotedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
