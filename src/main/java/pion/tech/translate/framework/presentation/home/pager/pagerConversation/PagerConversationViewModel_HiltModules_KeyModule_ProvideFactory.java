/*
 * Exposes KeyModule.provide as a Factory of Boolean through one shared instance. Both get and the
 * static provide delegate to KeyModule, so each call yields true.
 */
package pion.tech.translate.framework.presentation.home.pager.pagerConversation;

import dagger.internal.Factory;

public final class PagerConversationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PagerConversationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PagerConversationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays building INSTANCE until create first reads it.
   */
  private static final class InstanceHolder {
    private static final PagerConversationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PagerConversationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
