/*
 * Builds a DeviceListViewModel for the fragment subcomponent, whose module is DeviceListModule.
 * Each get() takes the DeviceListFragment and a DeviceListViewModelFactory from their providers
 * and passes them, together with the held module, to the static provide method. That method calls
 * the module's own provide method and rejects a null result, so the fragment's members injector
 * always receives a non-null view model.
 */
package br.com.zenmetor.devices.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceListModule_ProvideDeviceListViewModel$app_smartCarReleaseFactory implements Factory<DeviceListViewModel> {
    /**
     * The held module is the target of the delegated provide call, and it stays the same for the
     * whole life of this factory.
     */
    private final DeviceListModule module;

    private final Provider<DeviceListFragment> deviceListFragmentProvider;
    private final Provider<DeviceListViewModelFactory> deviceListViewModelFactoryProvider;

    public DeviceListModule_ProvideDeviceListViewModel$app_smartCarReleaseFactory(
            DeviceListModule module,
            Provider<DeviceListFragment> deviceListFragmentProvider,
            Provider<DeviceListViewModelFactory> deviceListViewModelFactoryProvider) {
        this.module = module;
        this.deviceListFragmentProvider = deviceListFragmentProvider;
        this.deviceListViewModelFactoryProvider = deviceListViewModelFactoryProvider;
    }

    @Override
    public DeviceListViewModel get() {
        // The fragment provider is read before the view-model factory provider, and both are read
        // on every call.
        return provideDeviceListViewModel$app_smartCarRelease(module,
                deviceListFragmentProvider.get(),
                deviceListViewModelFactoryProvider.get());
    }

    /**
     * The create method takes its parameters in the same order as the constructor.
     */
    public static DeviceListModule_ProvideDeviceListViewModel$app_smartCarReleaseFactory create(
            DeviceListModule module,
            Provider<DeviceListFragment> deviceListFragmentProvider,
            Provider<DeviceListViewModelFactory> deviceListViewModelFactoryProvider) {
        return new DeviceListModule_ProvideDeviceListViewModel$app_smartCarReleaseFactory(
                module,
                deviceListFragmentProvider,
                deviceListViewModelFactoryProvider);
    }

    public static DeviceListViewModel provideDeviceListViewModel$app_smartCarRelease(
            DeviceListModule instance,
            DeviceListFragment deviceListFragment,
            DeviceListViewModelFactory factory) {
        // If the module returns null, this throws a NullPointerException with the given message.
        return Preconditions.checkNotNull(
                instance.provideDeviceListViewModel$app_smartCarRelease(
                        deviceListFragment,
                        factory),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
