/*
 * Supplies LibraryViewModel objects to Dagger: get() builds a fresh view model through the
 * no-argument newInstance() on every call, while create() always returns one shared factory
 * object.
 */
package pion.tech.translate.framework.presentation.library;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LibraryViewModel_Factory implements Factory<LibraryViewModel> {
  @Override
  public LibraryViewModel get() {
    return newInstance();
  }

  public static LibraryViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LibraryViewModel newInstance() {
    return new LibraryViewModel();
  }

  // The holder is loaded only when create() first reads INSTANCE, so the shared factory is not
  // built before it is needed.
  private static final class InstanceHolder {
    private static final LibraryViewModel_Factory INSTANCE = new LibraryViewModel_Factory();
  }
}
