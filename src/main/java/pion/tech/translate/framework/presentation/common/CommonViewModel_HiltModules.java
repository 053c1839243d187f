/*
 * Registers CommonViewModel with Hilt through two Dagger modules keyed by its class. BindsModule
 * puts the view model itself into a ViewModel map, and KeyModule puts a true flag into a Boolean
 * map under the same class key.
 */
package pion.tech.translate.framework.presentation.common;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CommonViewModel_HiltModules {
  private CommonViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CommonViewModel.class)
    public abstract ViewModel binds(CommonViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CommonViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
