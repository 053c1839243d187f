/*
 * Registers LibraryViewModel with Dagger in two maps keyed by its class through LazyClassKey:
 * BindsModule maps the key to the view model itself, upcast to ViewModel, and KeyModule maps the
 * same key to true.
 */
package pion.tech.translate.framework.presentation.library;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LibraryViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class from being created; it only groups the two
   * modules.
   */
  private LibraryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LibraryViewModel.class)
    public abstract ViewModel binds(LibraryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LibraryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
