/*
 * Registers HistoryTranslateViewModel with Hilt through two Dagger modules that both use its class
 * as the map key. BindsModule adds the view model to the ViewModel map, and KeyModule adds a true
 * flag to a Boolean map under that key.
 */
package pion.tech.translate.framework.presentation.historyTranslate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HistoryTranslateViewModel_HiltModules {
  private HistoryTranslateViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HistoryTranslateViewModel.class)
    public abstract ViewModel binds(HistoryTranslateViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HistoryTranslateViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
