/*
 * Provides the IO CoroutineScope by delegating to CoroutineScopeModule and fails fast on null. The
 * factory is stateless, so create() returns one shared instance, and get() does no caching of its
 * own.
 */
package pion.tech.translate.framework.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeModule_ProvideCoroutineScopeIOFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideCoroutineScopeIO();
  }

  /**
   * This returns the holder's single instance rather than allocating a new factory.
   */
  public static CoroutineScopeModule_ProvideCoroutineScopeIOFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideCoroutineScopeIO() {
    return Preconditions.checkNotNullFromProvides(CoroutineScopeModule.INSTANCE.provideCoroutineScopeIO());
  }

  /**
   * The JVM initialises this class on first access, so the instance is created lazily and exactly
   * once.
   */
  private static final class InstanceHolder {
    private static final CoroutineScopeModule_ProvideCoroutineScopeIOFactory INSTANCE = new CoroutineScopeModule_ProvideCoroutineScopeIOFactory();
  }
}
