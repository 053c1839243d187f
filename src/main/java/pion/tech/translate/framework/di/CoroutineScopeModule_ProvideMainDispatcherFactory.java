/*
 * Supplies the main CoroutineDispatcher from CoroutineScopeModule to Dagger and refuses null.
 * create() returns one shared stateless instance, and get() calls the module through the static
 * provideMainDispatcher on every request.
 */
package pion.tech.translate.framework.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineScopeModule_ProvideMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideMainDispatcher();
  }

  /**
   * No dependencies are needed, so every caller gets the same factory object.
   */
  public static CoroutineScopeModule_ProvideMainDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideMainDispatcher() {
    return Preconditions.checkNotNullFromProvides(CoroutineScopeModule.INSTANCE.provideMainDispatcher());
  }

  /**
   * This holder delays building the instance until create() first runs, and the JVM makes that
   * step thread-safe.
   */
  private static final class InstanceHolder {
    private static final CoroutineScopeModule_ProvideMainDispatcherFactory INSTANCE = new CoroutineScopeModule_ProvideMainDispatcherFactory();
  }
}
