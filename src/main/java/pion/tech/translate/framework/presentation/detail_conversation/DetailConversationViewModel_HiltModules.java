/*
 * Registers DetailConversationViewModel with Hilt through two Dagger modules that share its class
 * as the map key. BindsModule adds the view model to the ViewModel map, and KeyModule adds a true
 * flag to a Boolean map for that same key.
 */
package pion.tech.translate.framework.presentation.detail_conversation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DetailConversationViewModel_HiltModules {
  private DetailConversationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DetailConversationViewModel.class)
    public abstract ViewModel binds(DetailConversationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DetailConversationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
