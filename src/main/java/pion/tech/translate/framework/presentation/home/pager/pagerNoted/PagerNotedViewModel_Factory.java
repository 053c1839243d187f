/*
 * Creates PagerNotedViewModel objects, which take no constructor arguments. create returns one
 * shared factory instance, while every get call builds a new view model.
 */
package pion.tech.translate.framework.presentation.home.pager.pagerNoted;

import dagger.internal.Factory;

public final class PagerNotedViewModel_Factory implements Factory<PagerNotedViewModel> {
  @Override
  public PagerNotedViewModel get() {
    return newInstance();
  }

  public static PagerNotedViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PagerNotedViewModel newInstance() {
    return new PagerNotedViewModel();
  }

  /**
   * The nested holder delays building INSTANCE until create first runs.
   */
  private static final class InstanceHolder {
    private static final PagerNotedViewModel_Factory INSTANCE = new PagerNotedViewModel_Factory();
  }
}
