/*
 * Registers TextTranslateViewModel in two Dagger map multibindings keyed by its class. BindsModule
 * maps the class to the view model as a ViewModel, built through TextTranslateViewModel_Factory
 * with its DAO. KeyModule maps the same class to true.
 */
package pion.tech.translate.framework.presentation.textTranslate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TextTranslateViewModel_HiltModules {
  private TextTranslateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        TextTranslateViewModel.class
    )
    public abstract ViewModel binds(TextTranslateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        TextTranslateViewModel.class
    )
    public static boolean provide() {
      return true;
    }
  }
}
