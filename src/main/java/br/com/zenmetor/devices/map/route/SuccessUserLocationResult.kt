/*
 * A successful user location given as latitude and longitude.
 */
package br.com.zenmetor.devices.map.route

data class SuccessUserLocationResult(
    val latitude: Double,
    val longitude: Double
) : UserLocationResult
