/*
 * Injects the deviceListViewModel field of DeviceListFragment. injectMembers fills it from the
 * provider, and injectDeviceListViewModel fills it from a caller-supplied instance. The field is
 * written directly, so it must stay visible to this package.
 */
package br.com.zenmetor.devices.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceListFragment_MembersInjector implements MembersInjector<DeviceListFragment> {
    private final Provider<DeviceListViewModel> deviceListViewModelProvider;

    public DeviceListFragment_MembersInjector(Provider<DeviceListViewModel> deviceListViewModelProvider) {
        this.deviceListViewModelProvider = deviceListViewModelProvider;
    }

    public static MembersInjector<DeviceListFragment> create(Provider<DeviceListViewModel> deviceListViewModelProvider) {
        return new DeviceListFragment_MembersInjector(deviceListViewModelProvider);
    }

    @Override
    public void injectMembers(DeviceListFragment instance) {
        // The provider is looked up on every injection, so re-injecting a fragment reassigns the
        // field.
        instance.deviceListViewModel = deviceListViewModelProvider.get();
    }

    public static void injectDeviceListViewModel(DeviceListFragment instance, DeviceListViewModel deviceListViewModel) {
        instance.deviceListViewModel = deviceListViewModel;
    }
}
