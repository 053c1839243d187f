/*
 * Provides the IO CoroutineDispatcher from CoroutineScopeModule and rejects a null value. A single
 * stateless instance is handed out by create(), and get() defers to the static provideIODispatcher
 * each time it is called.
 */
package pion.tech.translate.framework.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineScopeModule_ProvideIODispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideIODispatcher();
  }

  /**
   * Returns the single shared instance; the factory needs no arguments because the dispatcher has
   * no dependencies.
   */
  public static CoroutineScopeModule_ProvideIODispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideIODispatcher() {
    return Preconditions.checkNotNullFromProvides(CoroutineScopeModule.INSTANCE.provideIODispatcher());
  }

  /**
   * The instance is created lazily on first access and only once, guaranteed by JVM class
   * initialisation.
   */
  private static final class InstanceHolder {
    private static final CoroutineScopeModule_ProvideIODispatcherFactory INSTANCE = new CoroutineScopeModule_ProvideIODispatcherFactory();
  }
}
