/*
 * Sets the deviceManager field of DeviceService from a Provider<DeviceManager> through
 * injectMembers. When the caller already holds a manager, the static injectDeviceManager sets the
 * field directly.
 */
package br.com.zenmetor.devices.domain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceService_MembersInjector implements MembersInjector<DeviceService> {
    private final Provider<DeviceManager> deviceManagerProvider;

    public DeviceService_MembersInjector(Provider<DeviceManager> deviceManagerProvider) {
        this.deviceManagerProvider = deviceManagerProvider;
    }

    public static MembersInjector<DeviceService> create(Provider<DeviceManager> deviceManagerProvider) {
        return new DeviceService_MembersInjector(deviceManagerProvider);
    }

    @Override
    public void injectMembers(DeviceService instance) {
        // The provider is asked again on each call, so injecting a second time reassigns the
        // field.
        instance.deviceManager = deviceManagerProvider.get();
    }

    public static void injectDeviceManager(DeviceService instance, DeviceManager deviceManager) {
        instance.deviceManager = deviceManager;
    }
}
