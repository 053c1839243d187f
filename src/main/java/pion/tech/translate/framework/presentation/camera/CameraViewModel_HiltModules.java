/*
 * Registers CameraViewModel with Dagger's multibound maps under CameraViewModel's class key.
 * BindsModule puts the instance into a map of ViewModels, and KeyModule puts true into a Boolean
 * map under the same key. Lookups in one map therefore match entries in the other.
 */
package pion.tech.translate.framework.presentation.camera;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CameraViewModel_HiltModules {
  private CameraViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * CameraViewModel is exposed as a plain ViewModel, so consumers of the map need no reference
     * to the concrete class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CameraViewModel.class)
    public abstract ViewModel binds(CameraViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true marks the key as present; the value carries no other data.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CameraViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
