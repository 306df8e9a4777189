/*
 * Keeps a login session in a private preferences file named user_session and caches the result in
 * memory. currentAuthentication reads the stored values on its first call and on every later call
 * while the cache is still unauthenticated. saveCredentials writes only to the file and does not
 * touch the cache. clearAuthentication wipes both the file and the cache. Because saving skips the
 * cache, new credentials are seen only while the cached value is unauthenticated.
 */
package br.com.zenmetor.common.authentication

import android.content.Context
import android.content.SharedPreferences
import br.com.zenmetor.common.extensions.getDateValue
import br.com.zenmetor.common.extensions.getStringValue
import br.com.zenmetor.common.extensions.isExpirationDateValid

class AuthenticationManager(private val context: Context) {

    companion object {

        private const val APP_KEY = "app-key"
        private const val USERNAME_KEY = "username-key"
        private const val PASSWORD_KEY = "password-key"
        private const val EXPIRATION_KEY = "expiration-key"
        private const val REMEMBER_KEY = "remember-key"
    }

    /**
     * Opened lazily, so the context is not used until the first read or write.
     */
    private val sharedPreferences: SharedPreferences by lazy {

        this.context.getSharedPreferences("user_session", Context.MODE_PRIVATE)
    }

    /**
     * Starts unauthenticated, which makes the first currentAuthentication call read the
     * preferences.
     */
    private var authentication: Authentication = Unauthenticated()

    fun currentAuthentication(): Authentication {

        // An unauthenticated cache retries the read on every call, so credentials saved later are
        // picked up; an authenticated cache is returned without checking expiry again.
        if (this.authentication is Unauthenticated) {

            this.authentication = this.restoreAuthentication()
        }

        return this.authentication
    }

    private fun restoreAuthentication(): Authentication {

        // Restore the credentials from the shared preferences.
        val appKey = this.sharedPreferences.getString(APP_KEY, null)
        val expirationDate = this.sharedPreferences.getString(EXPIRATION_KEY, null)
                ?.getDateValue()
        val password = this.sharedPreferences.getString(PASSWORD_KEY, null)
        val username = this.sharedPreferences.getString(USERNAME_KEY, null)

        // Verify if there are values saved and if they are valid.
        return if (appKey != null &&
                username != null &&
                password != null &&
                expirationDate != null &&
                expirationDate.isExpirationDateValid()) {

            // Values are saved and valid, so let's build the credentials.
            val remember = this.sharedPreferences.getBoolean(REMEMBER_KEY, false)

            // The stored username fills the login field, matching how saveCredentials writes it.
            val authenticationDetails = AuthenticationDetails(appKey, expirationDate, username, password)
            Authenticated(authenticationDetails, remember)

        } else {

            // Something is missing or invalid, return unauthenticated result.
            Unauthenticated()
        }
    }

    fun saveCredentials(authenticationDetails: AuthenticationDetails, remember: Boolean) {

        this.sharedPreferences.edit()
                .putString(APP_KEY, authenticationDetails.appKey)
                .putString(EXPIRATION_KEY, authenticationDetails.expiration.getStringValue())
                .putString(PASSWORD_KEY, authenticationDetails.password)
                .putString(USERNAME_KEY, authenticationDetails.login)
                .putBoolean(REMEMBER_KEY, remember)
                .apply()
    }

    fun clearAuthentication() {

        // clear() drops every key in this file, not only the session keys, and apply writes the
        // change in the background.
        this.sharedPreferences.edit().clear().apply()
        this.authentication = Unauthenticated()
    }
}
