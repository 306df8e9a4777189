/*
 * Supplies a LoginViewModelFactory by fetching an AuthenticationManager and a MainApi from their
 * providers and handing them to LoginModule's provideLoginViewModelFactory$app_smartCarRelease
 * method. get() does the provider lookups, and the static helper of the same name makes the module
 * call and checks the result. The LoginViewModelFactory built here is the same type that the
 * LoginViewModel factory in this package takes as input.
 */
package br.com.zenmetor.login;

import br.com.zenmetor.common.api.MainApi;
import br.com.zenmetor.common.authentication.AuthenticationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginModule_ProvideLoginViewModelFactory$app_smartCarReleaseFactory implements Factory<LoginViewModelFactory> {
  private final LoginModule module;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<MainApi> mainApiProvider;

  public LoginModule_ProvideLoginViewModelFactory$app_smartCarReleaseFactory(LoginModule module,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<MainApi> mainApiProvider) {
    this.module = module;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.mainApiProvider = mainApiProvider;
  }

  @Override
  public LoginViewModelFactory get() {
    // Both providers are read again on each call and nothing is cached here, so a new factory
    // results unless the module or providers reuse one.
    return provideLoginViewModelFactory$app_smartCarRelease(module, authenticationManagerProvider.get(), mainApiProvider.get());
  }

  public static LoginModule_ProvideLoginViewModelFactory$app_smartCarReleaseFactory create(
      LoginModule module, Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<MainApi> mainApiProvider) {
    return new LoginModule_ProvideLoginViewModelFactory$app_smartCarReleaseFactory(module, authenticationManagerProvider, mainApiProvider);
  }

  public static LoginViewModelFactory provideLoginViewModelFactory$app_smartCarRelease(
      LoginModule instance, AuthenticationManager authenticationManager, MainApi mainApi) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so get() never hands out null.
    return Preconditions.checkNotNull(instance.provideLoginViewModelFactory$app_smartCarRelease(authenticationManager, mainApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
