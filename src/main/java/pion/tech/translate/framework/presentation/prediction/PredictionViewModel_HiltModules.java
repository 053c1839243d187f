/*
 * Registers PredictionViewModel in two Dagger map multibindings, both keyed by its class.
 * BindsModule maps the class to the view model as a ViewModel, and KeyModule maps the same class
 * to true. Neither class can be instantiated, so they serve only as module declarations.
 */
package pion.tech.translate.framework.presentation.prediction;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PredictionViewModel_HiltModules {
  private PredictionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no construction logic of its own, and the instance comes from whatever binding
     * provides PredictionViewModel. Its key matches KeyModule's key, so the two maps line up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        PredictionViewModel.class
    )
    public abstract ViewModel binds(PredictionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        PredictionViewModel.class
    )
    public static boolean provide() {
      return true;
    }
  }
}
