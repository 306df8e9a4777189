/*
 * Retrofit endpoint for the Google Directions JSON service, sending origin and destination as
 * "lat,lng" query strings.
 */
package br.com.zenmetor.devices.map.route

import retrofit2.http.GET
import retrofit2.http.Query

interface RouteApi {

    @GET("https://maps.googleapis.com/maps/api/directions/json?key=YOUR_API_KEY")
    suspend fun route(
        @Query("origin") origin: String,
        @Query("destination") destination: String
    ): RouteResponseDto
}
