/*
 * Builds the HTTP stack and the device managers for the application graph. An OkHttpClient with an
 * optional logging interceptor and an authorization interceptor is handed to Retrofit, and
 * Retrofit creates MainApi. Only DeviceManager is @Singleton. The other providers are unscoped, so
 * each request for them builds a new client, Retrofit, settings manager or post-processor.
 */
package br.com.zenmetor.common.di

import android.app.Application

import br.com.zenmetor.common.api.AuthorizationInterceptor
import br.com.zenmetor.common.api.Environment
import br.com.zenmetor.common.api.MainApi
import br.com.zenmetor.common.authentication.AuthenticationManager
import br.com.zenmetor.common.database.device.DeviceDao
import br.com.zenmetor.common.database.device.DeviceHistoryDao
import br.com.zenmetor.common.database.device.DeviceNotificationDao
import br.com.zenmetor.devices.domain.DeviceManager
import br.com.zenmetor.devices.domain.DevicePostProcessorManager
import br.com.zenmetor.settings.DeviceSettingsManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class ApiModule {

    @Provides
    internal fun provideOkHttpClient(
        environment: Environment,
        authenticationManager: AuthenticationManager
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()

        // BODY level logs the headers and bodies of requests and responses, so it is turned on
        // only when the environment is in debug mode.
        if (environment.debug) {
            builder.addInterceptor(
                HttpLoggingInterceptor()
                    .setLevel(HttpLoggingInterceptor.Level.BODY)
            )
        }

        // Interceptors run in the order they are added. The logging interceptor comes first, so it
        // records the request before this interceptor changes it.
        builder.addInterceptor(AuthorizationInterceptor(authenticationManager))

        return builder.build()
    }

    @Provides
    internal fun provideRetrofit(environment: Environment, okHttpClient: OkHttpClient): Retrofit {
        // Retrofit rejects a baseUrl that does not end with "/", so environment.baseUrl must end
        // with a slash.
        return Retrofit.Builder()
            .baseUrl(environment.baseUrl)
            .addConverterFactory(MoshiConverterFactory.create())
            .client(okHttpClient)
            .build()
    }

    @Provides
    internal fun provideMainApi(retrofit: Retrofit): MainApi {
        return retrofit.create(MainApi::class.java)
    }

    @Provides
    internal fun provideSettingsManager(application: Application): DeviceSettingsManager {
        return DeviceSettingsManager(application)
    }

    @Provides
    internal fun providesDevicePostProcessorManager(
        application: Application,
        deviceDao: DeviceDao,
        devicesSettingsManager: DeviceSettingsManager,
        deviceHistoryDao: DeviceHistoryDao,
        deviceNotificationDao: DeviceNotificationDao
    ): DevicePostProcessorManager {
        // The constructor takes the settings manager before the DAOs, which is a different order
        // from this method's parameters.
        return DevicePostProcessorManager(
            application,
            devicesSettingsManager,
            deviceDao,
            deviceHistoryDao,
            deviceNotificationDao
        )
    }

    @Provides
    @Singleton
    internal fun providesDeviceManager(
        mainApi: MainApi,
        devicePostProcessorManager: DevicePostProcessorManager,
        devicesSettingsManager: DeviceSettingsManager,
        authenticationManager: AuthenticationManager
    ): DeviceManager {
        // As a singleton, this DeviceManager keeps the post-processor and MainApi it got at its
        // first creation for the life of the component.
        return DeviceManager(mainApi, devicePostProcessorManager, devicesSettingsManager, authenticationManager)
    }

}
