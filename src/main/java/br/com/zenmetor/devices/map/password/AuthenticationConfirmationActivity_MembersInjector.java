/*
 * Sets the authenticationManager field of an AuthenticationConfirmationActivity. injectMembers
 * takes a value from the stored provider on each call and passes it to the static
 * injectAuthenticationManager, which assigns the field directly. Because of that direct
 * assignment, the field must be reachable from this package.
 */
package br.com.zenmetor.devices.map.password;

import br.com.zenmetor.common.authentication.AuthenticationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationConfirmationActivity_MembersInjector implements MembersInjector<AuthenticationConfirmationActivity> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public AuthenticationConfirmationActivity_MembersInjector(
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  public static MembersInjector<AuthenticationConfirmationActivity> create(
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new AuthenticationConfirmationActivity_MembersInjector(authenticationManagerProvider);
  }

  @Override
  public void injectMembers(AuthenticationConfirmationActivity instance) {
    // Each call asks the provider again and overwrites any manager the activity already holds. No
    // null check is made on the value.
    injectAuthenticationManager(instance, authenticationManagerProvider.get());
  }

  public static void injectAuthenticationManager(AuthenticationConfirmationActivity instance,
      AuthenticationManager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }
}
