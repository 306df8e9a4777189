/*
 * Dagger module for the map screen. It creates the SmsApi and RouteApi services from Retrofit and
 * builds a RouteManager on RouteApi. It feeds the DAO, APIs and manager into the view-model
 * factory, which yields the fragment's DeviceMapViewModel.
 */
package br.com.zenmetor.devices.map

import android.app.Application
import androidx.lifecycle.ViewModelProviders
import br.com.zenmetor.common.api.MainApi
import br.com.zenmetor.common.database.device.DeviceDao
import br.com.zenmetor.devices.map.command.SmsApi
import br.com.zenmetor.devices.map.route.RouteApi
import br.com.zenmetor.devices.map.route.RouteManager
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class DeviceMapModule {
    @Provides
    internal fun provideRouteManager(application: Application, routeApi: RouteApi) =
        RouteManager(application, routeApi)

    @Provides
    internal fun provideDeviceMapViewModelFactory(deviceDao: DeviceDao, mainApi: MainApi,
                                                  smsApi: SmsApi, routeManager: RouteManager) =
        DeviceMapViewModelFactory(deviceDao, mainApi, smsApi, routeManager)

    /**
     * Because the provider is scoped to the fragment, the same ViewModel is returned for that
     * fragment. The factory runs only when none exists yet.
     */
    @Provides
    internal fun provideDeviceMapViewModel(deviceMapFragment: DeviceMapFragment,
                                           deviceMapViewModelFactory: DeviceMapViewModelFactory) =
        ViewModelProviders.of(deviceMapFragment, deviceMapViewModelFactory).get(DeviceMapViewModel::class.java)

    @Provides
    internal fun provideSmsApi(retrofit: Retrofit): SmsApi = retrofit.create(SmsApi::class.java)

    @Provides
    internal fun provideRouteApi(retrofit: Retrofit): RouteApi = retrofit.create(RouteApi::class.java)
}
