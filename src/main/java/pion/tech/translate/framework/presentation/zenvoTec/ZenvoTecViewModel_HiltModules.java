package pion.tech.translate.framework.presentation.zenvoTec;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds the two modules that register ZenvoTecViewModel with Hilt's view model maps.
 */
public final class ZenvoTecViewModel_HiltModules {
  private ZenvoTecViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds ZenvoTecViewModel to the ViewModel map under its class key so the view model
     * factory can build it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ZenvoTecViewModel.class)
    public abstract ViewModel binds(ZenvoTecViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Key entry only marks the class as registered; the boolean value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ZenvoTecViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
