/*
 * Lets a ViewModelProvider build LoginViewModel with its authentication manager and API
 * dependencies.
 */
package br.com.zenmetor.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import br.com.zenmetor.common.api.MainApi
import br.com.zenmetor.common.authentication.AuthenticationManager

class LoginViewModelFactory(private val authenticationManager: AuthenticationManager, private val mainApi: MainApi) : ViewModelProvider.Factory {

    /**
     * Always returns a LoginViewModel, unchecked-cast to whatever class was requested.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return LoginViewModel(authenticationManager, mainApi) as T
    }
}
