/*
 * Supplies IapViewModel instances for Dagger: create returns one shared factory, built lazily when
 * the nested holder class first loads, and each get call builds a new view model through
 * newInstance.
 */
package pion.tech.pionbase.framework.presentation.iap;

import dagger.internal.Factory;

public final class IapViewModel_Factory implements Factory<IapViewModel> {
  @Override
  public IapViewModel get() {
    return newInstance();
  }

  public static IapViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IapViewModel newInstance() {
    return new IapViewModel();
  }

  private static final class InstanceHolder {
    private static final IapViewModel_Factory INSTANCE = new IapViewModel_Factory();
  }
}
