/*
 * Supplies a Glide RequestManager to Dagger by taking a Context from the held provider and passing
 * it to AppModule's provideGlide. Callers can use create() to build the factory, or call the
 * static provideGlide directly when they already hold a Context.
 */
package pion.tech.translate.framework.di;

import android.content.Context;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGlideFactory implements Factory<RequestManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideGlideFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestManager get() {
    // The factory keeps no cached result, so each get() asks the provider for a Context and the
    // module for a RequestManager again.
    return provideGlide(contextProvider.get());
  }

  public static AppModule_ProvideGlideFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideGlideFactory(contextProvider);
  }

  public static RequestManager provideGlide(Context context) {
    // If the module returns null, this throws instead of handing null to dependents.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGlide(context));
  }
}
