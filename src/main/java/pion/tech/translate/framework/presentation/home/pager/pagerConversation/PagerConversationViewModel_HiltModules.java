/*
 * Registers PagerConversationViewModel with Dagger in two maps keyed lazily by its class. One map
 * entry binds the class as a ViewModel, and the other stores the value true under the same key.
 */
package pion.tech.translate.framework.presentation.home.pager.pagerConversation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PagerConversationViewModel_HiltModules {
  private PagerConversationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PagerConversationViewModel.class)
    public abstract ViewModel binds(PagerConversationViewModel pagerConversationViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PagerConversationViewModel.class)
    public static boolean provide() {
      // Always returns true, so every entry this module adds to the Boolean map is true.
      return true;
    }
  }
}
