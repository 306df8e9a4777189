/*
 * Supplies the OkHttpClient binding. get() resolves an Environment and an AuthenticationManager
 * from their providers and passes both, with the stored ApiModule, to the static helper. The
 * helper delegates to the module and refuses a null client. The client it yields has the same type
 * that the Retrofit factory's okHttpClientProvider is declared to supply.
 */
package br.com.zenmetor.common.di;

import br.com.zenmetor.common.api.Environment;
import br.com.zenmetor.common.authentication.AuthenticationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkHttpClient$app_smartCarReleaseFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Environment> environmentProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public ApiModule_ProvideOkHttpClient$app_smartCarReleaseFactory(ApiModule module,
      Provider<Environment> environmentProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Environment is resolved before AuthenticationManager, in the order of the module method's
    // parameters. If either provider throws, no client is built.
    return provideOkHttpClient$app_smartCarRelease(module, environmentProvider.get(), authenticationManagerProvider.get());
  }

  public static ApiModule_ProvideOkHttpClient$app_smartCarReleaseFactory create(ApiModule module,
      Provider<Environment> environmentProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new ApiModule_ProvideOkHttpClient$app_smartCarReleaseFactory(module, environmentProvider, authenticationManagerProvider);
  }

  /**
   * The static form builds the client directly from dependencies the caller already holds, with no
   * Provider involved.
   */
  public static OkHttpClient provideOkHttpClient$app_smartCarRelease(ApiModule instance,
      Environment environment, AuthenticationManager authenticationManager) {
    // A null from the module becomes a NullPointerException carrying this message, so callers of
    // get() never receive null.
    return Preconditions.checkNotNull(instance.provideOkHttpClient$app_smartCarRelease(environment, authenticationManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
