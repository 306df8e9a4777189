/*
 * Login reply model; only error is required. The Json names map the reply's keys to the Kotlin
 * property names, for example nombreUsuario to login.
 */
package br.com.zenmetor.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponse(
    @Json(name = "error") val error: Boolean,
    @Json(name = "message") val message: String?,
    @Json(name = "appKey") val appKey: String?,
    @Json(name = "s_password") val password: String?,
    @Json(name = "nombreUsuario") val login: String?,
    @Json(name = "fechaVencimiento") val expiration: String?
)
