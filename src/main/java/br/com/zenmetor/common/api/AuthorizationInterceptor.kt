/*
 * OkHttp interceptor that adds the current user's app key as the Authorization header, plus a
 * fixed User-Agent, to each outgoing request. A request is left untouched if it already has
 * Authorization or if the authentication manager does not report an Authenticated state.
 */
package br.com.zenmetor.common.api

import br.com.zenmetor.common.authentication.Authenticated
import br.com.zenmetor.common.authentication.AuthenticationManager
import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationInterceptor(private val authenticationManager: AuthenticationManager) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Requests that set their own Authorization header pass through unchanged, including
        // without the User-Agent.
        if (chain.request().header("Authorization") != null) {
            return chain.proceed(chain.request())
        }

        return when (val authentication = authenticationManager.currentAuthentication()) {
            is Authenticated -> {
                val authenticated = chain.request().newBuilder()
                    .header("Authorization", authentication.details.appKey)
                    .header("User-Agent", "br.com.smarttotalgps/1.1.3(19)")
                    .build()

                chain.proceed(authenticated)
            }
            else -> chain.proceed(chain.request())
        }
    }
}
