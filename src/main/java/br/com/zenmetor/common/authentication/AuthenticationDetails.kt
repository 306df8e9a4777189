/*
 * Holds the app key, expiration date, login and password kept for one session.
 */
package br.com.zenmetor.common.authentication

import java.util.Date

data class AuthenticationDetails(
        val appKey: String,
        val expiration: Date,
        val login: String,
        val password: String)
