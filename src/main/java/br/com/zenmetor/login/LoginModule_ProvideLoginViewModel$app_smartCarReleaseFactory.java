/*
 * Supplies a LoginViewModel by fetching a LoginActivity and a LoginViewModelFactory from their
 * providers on each get() and handing both to LoginModule's
 * provideLoginViewModel$app_smartCarRelease method. The static helper of the same name makes that
 * module call and rejects a null result with a NullPointerException carrying the given message, so
 * a module that returns null fails when the view model is requested.
 */
package br.com.zenmetor.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginModule_ProvideLoginViewModel$app_smartCarReleaseFactory implements Factory<LoginViewModel> {
  private final LoginModule module;

  private final Provider<LoginActivity> loginActivityProvider;

  private final Provider<LoginViewModelFactory> factoryProvider;

  public LoginModule_ProvideLoginViewModel$app_smartCarReleaseFactory(LoginModule module,
      Provider<LoginActivity> loginActivityProvider,
      Provider<LoginViewModelFactory> factoryProvider) {
    this.module = module;
    this.loginActivityProvider = loginActivityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // The activity is fetched before the factory, and both providers are read again on every call
    // because this class keeps no instance of its own.
    return provideLoginViewModel$app_smartCarRelease(module, loginActivityProvider.get(), factoryProvider.get());
  }

  public static LoginModule_ProvideLoginViewModel$app_smartCarReleaseFactory create(
      LoginModule module, Provider<LoginActivity> loginActivityProvider,
      Provider<LoginViewModelFactory> factoryProvider) {
    return new LoginModule_ProvideLoginViewModel$app_smartCarReleaseFactory(module, loginActivityProvider, factoryProvider);
  }

  public static LoginViewModel provideLoginViewModel$app_smartCarRelease(LoginModule instance,
      LoginActivity loginActivity, LoginViewModelFactory factory) {
    return Preconditions.checkNotNull(instance.provideLoginViewModel$app_smartCarRelease(loginActivity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
