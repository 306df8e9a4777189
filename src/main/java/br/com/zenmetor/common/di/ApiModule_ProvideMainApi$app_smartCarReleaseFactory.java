/*
 * Supplies MainApi to Dagger. get() takes a Retrofit from its provider and passes it, with the
 * stored ApiModule, to the static helper. That helper calls the module's provide method and
 * rejects a null result. The constructor and create() only store references, so no Retrofit is
 * requested until get() runs.
 */
package br.com.zenmetor.common.di;

import br.com.zenmetor.common.api.MainApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideMainApi$app_smartCarReleaseFactory implements Factory<MainApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideMainApi$app_smartCarReleaseFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MainApi get() {
    // Nothing is cached here, so each get() asks the provider again; whether the same Retrofit
    // comes back depends on how that provider is scoped.
    return provideMainApi$app_smartCarRelease(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideMainApi$app_smartCarReleaseFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideMainApi$app_smartCarReleaseFactory(module, retrofitProvider);
  }

  public static MainApi provideMainApi$app_smartCarRelease(ApiModule instance, Retrofit retrofit) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // because the binding is not declared @Nullable.
    return Preconditions.checkNotNull(instance.provideMainApi$app_smartCarRelease(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
