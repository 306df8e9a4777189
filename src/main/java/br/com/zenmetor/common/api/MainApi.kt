/*
 * Retrofit interface for the backend: form-encoded login, the device list, blocking a device, and
 * a route query for a device over a date range. Each is a suspend call that returns the parsed
 * body or throws.
 */
package br.com.zenmetor.common.api

import br.com.zenmetor.devices.domain.DeviceResponse
import br.com.zenmetor.devices.map.command.RouteResult
import br.com.zenmetor.login.LoginResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface MainApi {

    @FormUrlEncoded
    @POST("login")
    suspend fun login(
        @Field("username") username: String,
        @Field("password") password: String
    ): LoginResponse

    @GET("devices")
    suspend fun devices(): DeviceResponse

    /**
     * Returns Unit, so success is known only because no exception was thrown.
     */
    @FormUrlEncoded
    @POST("bloqueio")
    suspend fun block(
        @Field("bloqueio") block: Int,
        @Field("id") id: Int
    )

    @FormUrlEncoded
    @POST("route")
    suspend fun route(
        @Field("deviceId") deviceId: Int,
        @Field("startDate") startDate: String,
        @Field("endDate") endDate: String
    ): RouteResult
}
