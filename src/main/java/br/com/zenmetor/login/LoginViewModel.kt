/*
 * Runs a login request on a background coroutine and reports its progress through loginLiveData: a
 * loading value first, then a success holding the parsed details if their expiration is valid, an
 * expired-signature result if it is not, or an error if any step throws. Credentials are stored
 * only on the valid path. resetAfterEvent posts null so observers can clear the last result.
 */
package br.com.zenmetor.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import br.com.zenmetor.common.api.MainApi
import br.com.zenmetor.common.api.response.ApiResource
import br.com.zenmetor.common.api.response.LoadingApiResource
import br.com.zenmetor.common.api.response.SuccessApiResource
import br.com.zenmetor.common.authentication.AuthenticationManager
import br.com.zenmetor.common.extensions.isExpirationDateValid
import br.com.zenmetor.common.extensions.postError

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoginViewModel(private val authenticationManager: AuthenticationManager,
                     private val mainApi: MainApi) : ViewModel() {

    val loginLiveData: MutableLiveData<ApiResource> = MutableLiveData()

    fun login(username: String, password: String, saveCredentials: Boolean) {
        // The work runs on GlobalScope off the main thread, so every update uses postValue, and it
        // is not cancelled when this ViewModel is cleared.
        GlobalScope.launch {
            try {
                loginLiveData.postValue(LoadingApiResource())

                val response = mainApi.login(username, password)
                val details = LoginResponseParser.extractResponse(response)

                if (details.expiration.isExpirationDateValid()) {
                    // Saving comes before posting success, so an observer reacting to success
                    // finds the credentials already stored.
                    authenticationManager.saveCredentials(details, saveCredentials)
                    loginLiveData.postValue(SuccessApiResource(details))
                } else {
                    loginLiveData.postValue(ExpiredSignatureApiResource(details.expiration))
                }
            } catch (e: Exception) {
                // Network failures and parse failures alike end up here.
                loginLiveData.postError(e)
            }
        }
    }

    fun resetAfterEvent() {
        loginLiveData.postValue(null)
    }
}
