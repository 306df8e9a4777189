/*
 * Registers DeviceService with Dagger Android so the service can request its dependencies from the
 * application graph.
 */
package br.com.zenmetor.common.di

import br.com.zenmetor.devices.domain.DeviceService

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ServiceBuilderModule {

    @ContributesAndroidInjector
    internal abstract fun deviceListService(): DeviceService

}
