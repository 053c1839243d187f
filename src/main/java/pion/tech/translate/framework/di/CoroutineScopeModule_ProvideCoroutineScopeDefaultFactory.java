/*
 * Hands Dagger the default-dispatcher CoroutineScope from CoroutineScopeModule and rejects a null
 * result. The factory has no fields, so a single shared instance serves every create() call, while
 * each get() asks the module again.
 */
package pion.tech.translate.framework.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeModule_ProvideCoroutineScopeDefaultFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideCoroutineScopeDefault();
  }

  /**
   * All callers receive the same stateless object from the holder below.
   */
  public static CoroutineScopeModule_ProvideCoroutineScopeDefaultFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideCoroutineScopeDefault() {
    return Preconditions.checkNotNullFromProvides(CoroutineScopeModule.INSTANCE.provideCoroutineScopeDefault());
  }

  /**
   * Because the JVM initialises this holder class lazily and only once, the instance is built on
   * the first create() call without explicit locking.
   */
  private static final class InstanceHolder {
    private static final CoroutineScopeModule_ProvideCoroutineScopeDefaultFactory INSTANCE = new CoroutineScopeModule_ProvideCoroutineScopeDefaultFactory();
  }
}
