/*
 * Dagger bindings for the login screen: a factory built from AuthenticationManager and MainApi,
 * and the LoginViewModel that the factory creates.
 */
package br.com.zenmetor.login

import androidx.lifecycle.ViewModelProviders
import br.com.zenmetor.common.api.MainApi
import br.com.zenmetor.common.authentication.AuthenticationManager
import dagger.Module
import dagger.Provides

@Module
class LoginModule {
    @Provides
    internal fun provideLoginViewModelFactory(
        authenticationManager: AuthenticationManager,
        mainApi: MainApi
    ): LoginViewModelFactory {
        return LoginViewModelFactory(authenticationManager, mainApi)
    }

    @Provides
    internal fun provideLoginViewModel(
        loginActivity: LoginActivity,
        factory: LoginViewModelFactory
    ): LoginViewModel {
        // The view model is scoped to the given LoginActivity, so ViewModelProviders returns the
        // existing instance there and uses the factory only when none exists.
        return ViewModelProviders.of(
            loginActivity, factory
        ).get(LoginViewModel::class.java)
    }
}
