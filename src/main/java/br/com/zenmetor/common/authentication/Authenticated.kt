/*
 * Represents a signed-in state, holding the stored session details and the remember flag.
 */
package br.com.zenmetor.common.authentication

data class Authenticated(val details: AuthenticationDetails, val remember: Boolean) : Authentication
