/*
 * Registers SettingViewModel in two Dagger map multibindings keyed by its class. BindsModule
 * contributes the view model as a ViewModel, and KeyModule contributes true under the same key.
 * The private constructors leave the classes usable only as module declarations.
 */
package pion.tech.translate.framework.presentation.setting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingViewModel_HiltModules {
  private SettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        SettingViewModel.class
    )
    public abstract ViewModel binds(SettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true, so this entry records only that the key exists. The matching ViewModel itself
     * comes from BindsModule.
     */
    @Provides
    @IntoMap
    @LazyClassKey(
        SettingViewModel.class
    )
    public static boolean provide() {
      return true;
    }
  }
}
