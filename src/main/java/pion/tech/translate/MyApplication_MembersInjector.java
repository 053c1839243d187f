package pion.tech.translate;

import dagger.MembersInjector;

import javax.inject.Provider;

import pion.tech.translate.util.PrefUtil;

/**
 * Sets MyApplication's prefUtil field: injectMembers fetches a PrefUtil from the provider and
 * passes it to the static injectPrefUtil, which assigns the field directly.
 */
public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<PrefUtil> prefUtilProvider;

  public MyApplication_MembersInjector(Provider<PrefUtil> prefUtilProvider) {
    this.prefUtilProvider = prefUtilProvider;
  }

  public static MembersInjector<MyApplication> create(Provider<PrefUtil> prefUtilProvider) {
    return new MyApplication_MembersInjector(prefUtilProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    // Each call asks the provider again, so whether repeated injections share one PrefUtil depends
    // on how that provider is bound.
    injectPrefUtil(instance, prefUtilProvider.get());
  }

  public static void injectPrefUtil(MyApplication instance, PrefUtil prefUtil) {
    instance.prefUtil = prefUtil;
  }
}
