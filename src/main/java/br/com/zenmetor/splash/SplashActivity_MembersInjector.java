/*
 * Fills the authenticationManager field of a SplashActivity from an AuthenticationManager
 * provider. injectMembers obtains one instance from the provider per call and passes it to the
 * static injectAuthenticationManager, which only assigns the field and can also be called
 * directly.
 */
package br.com.zenmetor.splash;

import br.com.zenmetor.common.authentication.AuthenticationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public SplashActivity_MembersInjector(
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new SplashActivity_MembersInjector(authenticationManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectAuthenticationManager(instance, authenticationManagerProvider.get());
  }

  public static void injectAuthenticationManager(SplashActivity instance,
      AuthenticationManager authenticationManager) {
    // No null check is made, so the value is stored exactly as the provider returned it.
    instance.authenticationManager = authenticationManager;
  }
}
