/*
 * Exposes the main-thread CoroutineScope from CoroutineScopeModule to Dagger and turns a null
 * result into an exception. Since the factory has no state, create() always returns the same
 * holder-owned instance, and each get() calls the module anew.
 */
package pion.tech.translate.framework.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeModule_ProvideCoroutineScopeMainFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideCoroutineScopeMain();
  }

  /**
   * This shares one factory across all callers, since the factory has nothing to configure.
   */
  public static CoroutineScopeModule_ProvideCoroutineScopeMainFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideCoroutineScopeMain() {
    return Preconditions.checkNotNullFromProvides(CoroutineScopeModule.INSTANCE.provideCoroutineScopeMain());
  }

  /**
   * Class initialisation by the JVM makes this a lazy, thread-safe singleton without any
   * synchronisation code.
   */
  private static final class InstanceHolder {
    private static final CoroutineScopeModule_ProvideCoroutineScopeMainFactory INSTANCE = new CoroutineScopeModule_ProvideCoroutineScopeMainFactory();
  }
}
