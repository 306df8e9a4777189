/*
 * Supplies the Retrofit binding. get() pulls an Environment and an OkHttpClient from their
 * providers and hands both, with the ApiModule, to the static helper. The helper calls the module
 * and null-checks the result. The types chain: the OkHttpClient type produced by the OkHttpClient
 * factory is what this factory consumes, and the Retrofit it returns is what the MainApi factory
 * consumes.
 */
package br.com.zenmetor.common.di;

import br.com.zenmetor.common.api.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofit$app_smartCarReleaseFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Environment> environmentProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideRetrofit$app_smartCarReleaseFactory(ApiModule module,
      Provider<Environment> environmentProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are called on every get(), Environment first. A new OkHttpClient is created
    // per call unless okHttpClientProvider is scoped.
    return provideRetrofit$app_smartCarRelease(module, environmentProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvideRetrofit$app_smartCarReleaseFactory create(ApiModule module,
      Provider<Environment> environmentProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideRetrofit$app_smartCarReleaseFactory(module, environmentProvider, okHttpClientProvider);
  }

  /**
   * The static helper does no work of its own beyond delegating to the module and applying the
   * non-null rule below.
   */
  public static Retrofit provideRetrofit$app_smartCarRelease(ApiModule instance,
      Environment environment, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideRetrofit$app_smartCarRelease(environment, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
