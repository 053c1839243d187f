/*
 * Dagger factory for the true flag that KeyModule registers for DetailConversationViewModel.
 * create always hands back the single instance in the nested holder class, and get boxes the flag
 * returned by KeyModule.provide.
 */
package pion.tech.translate.framework.presentation.detail_conversation;

import dagger.internal.Factory;

public final class DetailConversationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DetailConversationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DetailConversationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DetailConversationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetailConversationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
