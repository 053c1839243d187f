/*
 * Supplies PredictionViewModel objects to Dagger. The factory is a single shared instance, but
 * each get call builds a new view model with no arguments.
 */
package pion.tech.translate.framework.presentation.prediction;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PredictionViewModel_Factory implements Factory<PredictionViewModel> {
  @Override
  public PredictionViewModel get() {
    return newInstance();
  }

  public static PredictionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PredictionViewModel newInstance() {
    return new PredictionViewModel();
  }

  // The holder class creates the shared factory the first time create runs, and the JVM's class
  // initialization makes that happen once.
  private static final class InstanceHolder {
    private static final PredictionViewModel_Factory INSTANCE = new PredictionViewModel_Factory();
  }
}
