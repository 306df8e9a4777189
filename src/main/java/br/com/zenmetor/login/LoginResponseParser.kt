/*
 * Turns a LoginResponse into AuthenticationDetails, or throws when the reply reports an error or
 * lacks a required field.
 */
package br.com.zenmetor.login

import br.com.zenmetor.common.api.exception.NiceErrorException
import br.com.zenmetor.common.api.exception.PropertyMissingException
import br.com.zenmetor.common.authentication.AuthenticationDetails
import br.com.zenmetor.common.extensions.getDateValue

object LoginResponseParser {

    fun extractResponse(loginResponse: LoginResponse): AuthenticationDetails {
        // When error is true, the server message becomes a NiceErrorException; if there is no
        // message, a PropertyMissingException is thrown instead.
        if (loginResponse.error) {
            throw NiceErrorException(loginResponse.message ?:
                throw PropertyMissingException("message == null"))
        }
        val appKey = loginResponse.appKey ?:
                throw PropertyMissingException("appKey == null")
        // When getDateValue returns null, the error is the same as when expiration is absent.
        val expiration = loginResponse.expiration?.getDateValue() ?:
                throw PropertyMissingException("expiration == null")
        val password = loginResponse.password ?:
                throw PropertyMissingException("password == null")
        val login = loginResponse.login ?:
                throw PropertyMissingException("login == null")
        return AuthenticationDetails(appKey, expiration, login, password)
    }
}
