/*
 * Registers SplashViewModel in two Dagger map multibindings keyed by its class. BindsModule maps
 * that class to the view model as a ViewModel, and KeyModule maps it to true under the same key.
 * Neither wrapper class can be instantiated.
 */
package pion.tech.translate.framework.presentation.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        SplashViewModel.class
    )
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        SplashViewModel.class
    )
    public static boolean provide() {
      return true;
    }
  }
}
