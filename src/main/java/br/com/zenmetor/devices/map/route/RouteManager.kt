/*
 * Supplies map screens with a route and the device's last known position through two LiveData
 * streams. route() calls RouteApi on a coroutine and turns the response status into an ApiResource
 * on routeResultLiveData. userLocationLiveData asks the fused location provider for its last
 * location each time it becomes active. Both streams are filled with postValue, so results can
 * arrive from background threads and observers still receive them on the main thread.
 */
package br.com.zenmetor.devices.map.route

import android.content.Context
import androidx.lifecycle.MutableLiveData
import br.com.zenmetor.common.api.response.ApiResource
import br.com.zenmetor.common.api.response.ServerErrorApiResource
import br.com.zenmetor.common.api.response.SuccessApiResource
import br.com.zenmetor.common.extensions.postError
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RouteManager(
    private val context: Context,
    private val routeApi: RouteApi
) {

    val routeResultLiveData = MutableLiveData<ApiResource>()
    /**
     * Becoming active, that is gaining an active observer after having none, triggers a fresh
     * lookup, so returning to a screen refreshes the position.
     */
    val userLocationLiveData = object : MutableLiveData<UserLocationResult>() {
        override fun onActive() {
            super.onActive()
            fetchUserLocation()
        }
    }

    fun route(
        startLatitude: Double,
        startLongitude: Double,
        endLatitude: Double,
        endLongitude: Double
    ) {
        GlobalScope.launch {
            // Coordinates are joined as "lat,lng"; for example, -23.5 and -46.6 give
            // "-23.5,-46.6".
            val origin = "$startLatitude,$startLongitude"
            val destination = "$endLatitude,$endLongitude"

            try {
                val routeResponseDto = routeApi.route(origin, destination)

                // Order matters: ZERO_RESULTS is checked before the general non-OK branch, so a
                // route-less answer counts as empty rather than as a server error. An OK status
                // with no routes is also empty; otherwise the first route's encoded polyline
                // string is the result.
                when {
                    routeResponseDto.status == "ZERO_RESULTS" ->
                        routeResultLiveData.postValue(EmptyRouteApiResource())

                    routeResponseDto.status != "OK" ->
                        routeResultLiveData.postValue(
                            ServerErrorApiResource(RouteResultNotOkException())
                        )

                    routeResponseDto.routes.isEmpty() ->
                        routeResultLiveData.postValue(EmptyRouteApiResource())

                    else -> routeResultLiveData.postValue(
                        SuccessApiResource(
                            result = routeResponseDto.routes.first().overviewPolyline.points
                        )
                    )
                }

            } catch (e: Exception) {
                // Network and parsing failures end up here and are posted as an error instead of
                // escaping the coroutine.
                routeResultLiveData.postError(e)
            }
        }
    }

    fun fetchUserLocation() {
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
        fusedLocationProviderClient.lastLocation
            .addOnSuccessListener {
                // A null last location, such as when none is cached, is reported as a failure in
                // the same way as a task error.
                if (it == null) {
                    userLocationLiveData.postValue(FailUserLocationResult())
                } else {
                    userLocationLiveData.postValue(
                        SuccessUserLocationResult(it.latitude, it.longitude)
                    )
                }
            }
            .addOnFailureListener {
                userLocationLiveData.postValue(FailUserLocationResult())
            }
    }
}
