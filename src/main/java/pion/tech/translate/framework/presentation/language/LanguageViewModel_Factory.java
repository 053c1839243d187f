/*
 * Creates LanguageViewModel objects, which take no constructor arguments. create returns one
 * shared factory, and each get call builds a new view model.
 */
package pion.tech.translate.framework.presentation.language;

import dagger.internal.Factory;

public final class LanguageViewModel_Factory implements Factory<LanguageViewModel> {
  @Override
  public LanguageViewModel get() {
    return newInstance();
  }

  public static LanguageViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LanguageViewModel newInstance() {
    return new LanguageViewModel();
  }

  /**
   * The nested holder delays building INSTANCE until create first runs.
   */
  private static final class InstanceHolder {
    private static final LanguageViewModel_Factory INSTANCE = new LanguageViewModel_Factory();
  }
}
