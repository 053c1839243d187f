/*
 * Builds the app's PrefUtil from a SharedPreferences instance and its Editor, each taken from its
 * own provider, by delegating to AppModule's providePrefUtil. get() resolves both providers on
 * every call. The static providePrefUtil lets callers that already hold both objects skip the
 * factory.
 */
package pion.tech.translate.framework.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pion.tech.translate.util.PrefUtil;

public final class AppModule_ProvidePrefUtilFactory implements Factory<PrefUtil> {
  /**
   * Supplies the preferences store that is read from; it is resolved lazily, only when get() runs.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Supplies the editor that is written through, and is kept separate from the store so each can
   * be bound on its own.
   */
  private final Provider<SharedPreferences.Editor> editorProvider;

  public AppModule_ProvidePrefUtilFactory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences.Editor> editorProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.editorProvider = editorProvider;
  }

  @Override
  public PrefUtil get() {
    // Both providers are resolved here on every call, store first and then editor, matching the
    // parameter order of providePrefUtil.
    return providePrefUtil(sharedPreferencesProvider.get(), editorProvider.get());
  }

  public static AppModule_ProvidePrefUtilFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences.Editor> editorProvider) {
    return new AppModule_ProvidePrefUtilFactory(sharedPreferencesProvider, editorProvider);
  }

  public static PrefUtil providePrefUtil(SharedPreferences sharedPreferences,
      SharedPreferences.Editor editor) {
    // A null PrefUtil from the module becomes an exception here rather than reaching any injected
    // class.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePrefUtil(sharedPreferences, editor));
  }
}
