/*
 * Registers PagerNotedViewModel with Dagger in two maps keyed lazily by its class. BindsModule
 * adds it as a ViewModel, and KeyModule stores the value true under that same key.
 */
package pion.tech.translate.framework.presentation.home.pager.pagerNoted;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PagerNotedViewModel_HiltModules {
  private PagerNotedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PagerNotedViewModel.class)
    public abstract ViewModel binds(PagerNotedViewModel pagerNotedViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PagerNotedViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
