/*
 * Registers the device list and map fragments with Dagger Android. Each fragment gets a
 * subcomponent that includes its own module, and the bindings of that module can be seen only by
 * that fragment.
 */
package br.com.zenmetor.common.di

import br.com.zenmetor.devices.list.DeviceListFragment
import br.com.zenmetor.devices.list.DeviceListModule
import br.com.zenmetor.devices.map.DeviceMapFragment
import br.com.zenmetor.devices.map.DeviceMapModule

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FragmentBuilderModule {

    @ContributesAndroidInjector(modules = [DeviceListModule::class])
    internal abstract fun deviceListFragment(): DeviceListFragment

    @ContributesAndroidInjector(modules = [DeviceMapModule::class])
    internal abstract fun deviceMapFragment(): DeviceMapFragment

}
