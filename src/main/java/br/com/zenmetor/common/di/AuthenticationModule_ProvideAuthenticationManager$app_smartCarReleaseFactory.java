/*
 * Supplies AuthenticationManager from the Application. get() takes the Application from its
 * provider and passes it, with the AuthenticationModule, to the static helper. The helper
 * delegates to the module and rejects null. The resulting type is an input to both the
 * OkHttpClient and DeviceManager factories, so a failure here stops either of those from being
 * built.
 */
package br.com.zenmetor.common.di;

import android.app.Application;

import br.com.zenmetor.common.authentication.AuthenticationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_ProvideAuthenticationManager$app_smartCarReleaseFactory implements Factory<AuthenticationManager> {
  private final AuthenticationModule module;

  private final Provider<Application> applicationProvider;

  public AuthenticationModule_ProvideAuthenticationManager$app_smartCarReleaseFactory(
      AuthenticationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AuthenticationManager get() {
    // The Application is resolved on every call; any reuse of one AuthenticationManager comes from
    // scoping outside this class.
    return provideAuthenticationManager$app_smartCarRelease(module, applicationProvider.get());
  }

  public static AuthenticationModule_ProvideAuthenticationManager$app_smartCarReleaseFactory create(
      AuthenticationModule module, Provider<Application> applicationProvider) {
    return new AuthenticationModule_ProvideAuthenticationManager$app_smartCarReleaseFactory(module, applicationProvider);
  }

  /**
   * This helper delegates to AuthenticationModule, not to ApiModule as the other API bindings here
   * do.
   */
  public static AuthenticationManager provideAuthenticationManager$app_smartCarRelease(
      AuthenticationModule instance, Application application) {
    // Converts a null result from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAuthenticationManager$app_smartCarRelease(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
