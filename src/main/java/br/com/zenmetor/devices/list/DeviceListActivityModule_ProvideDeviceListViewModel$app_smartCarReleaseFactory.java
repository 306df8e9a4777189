/*
 * Builds a DeviceListViewModel for the DevicesActivity graph. Each get() takes the current
 * DevicesActivity and a DeviceListViewModelFactory from their providers and passes them, together
 * with the held DeviceListActivityModule, to the static provide method. That method calls the
 * module's own provide method and turns a null result into an exception, so consumers such as the
 * activity's members injector never receive null.
 */
package br.com.zenmetor.devices.list;

import br.com.zenmetor.devices.DevicesActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceListActivityModule_ProvideDeviceListViewModel$app_smartCarReleaseFactory implements Factory<DeviceListViewModel> {
    /**
     * The held module is the target of the delegated provide call, and it stays the same for the
     * whole life of this factory.
     */
    private final DeviceListActivityModule module;

    private final Provider<DevicesActivity> deviceActivityProvider;
    private final Provider<DeviceListViewModelFactory> deviceListViewModelFactoryProvider;

    public DeviceListActivityModule_ProvideDeviceListViewModel$app_smartCarReleaseFactory(
            DeviceListActivityModule module,
            Provider<DevicesActivity> deviceActivityProvider,
            Provider<DeviceListViewModelFactory> deviceListViewModelFactoryProvider) {
        this.module = module;
        this.deviceActivityProvider = deviceActivityProvider;
        this.deviceListViewModelFactoryProvider = deviceListViewModelFactoryProvider;
    }

    @Override
    public DeviceListViewModel get() {
        // The providers are read in argument order, the activity first and then the view-model
        // factory, and both are read again on every call.
        return provideDeviceListViewModel$app_smartCarRelease(module,
                deviceActivityProvider.get(),
                deviceListViewModelFactoryProvider.get());
    }

    /**
     * The create method takes its parameters in the same order as the constructor.
     */
    public static DeviceListActivityModule_ProvideDeviceListViewModel$app_smartCarReleaseFactory create(
            DeviceListActivityModule module,
            Provider<DevicesActivity> deviceActivityProvider,
            Provider<DeviceListViewModelFactory> deviceListViewModelFactoryProvider) {
        return new DeviceListActivityModule_ProvideDeviceListViewModel$app_smartCarReleaseFactory(
                module,
                deviceActivityProvider,
                deviceListViewModelFactoryProvider);
    }

    public static DeviceListViewModel provideDeviceListViewModel$app_smartCarRelease(
            DeviceListActivityModule instance,
            DevicesActivity deviceActivity,
            DeviceListViewModelFactory factory) {
        // If the module returns null, this throws a NullPointerException with the given message
        // instead of handing null to the injection site.
        return Preconditions.checkNotNull(
                instance.provideDeviceListViewModel$app_smartCarRelease(
                        deviceActivity,
                        factory),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
