/*
 * Registers PagerHomeViewModel with Dagger in two maps keyed lazily by its class. BindsModule adds
 * it as a ViewModel, and KeyModule adds the value true under the same key.
 */
package pion.tech.translate.framework.presentation.home.pager.pagerHome;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PagerHomeViewModel_HiltModules {
  private PagerHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PagerHomeViewModel.class)
    public abstract ViewModel binds(PagerHomeViewModel pagerHomeViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PagerHomeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
