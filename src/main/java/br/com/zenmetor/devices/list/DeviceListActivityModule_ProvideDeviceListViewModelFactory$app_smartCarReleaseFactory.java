/*
 * Produces the DeviceListViewModelFactory used by the DevicesActivity graph. Each get() reads four
 * dependencies from their providers and passes them to the module's provide method through the
 * static helper. The four are the device DAO, the device manager, the authentication manager and
 * the notification DAO, in that order. The helper rejects a null result. The static create and
 * provide methods let a component either build this factory or call the provide logic directly
 * with dependencies it already holds.
 */
package br.com.zenmetor.devices.list;

import br.com.zenmetor.common.authentication.AuthenticationManager;
import br.com.zenmetor.common.database.device.DeviceDao;
import br.com.zenmetor.common.database.device.DeviceNotificationDao;
import br.com.zenmetor.devices.domain.DeviceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceListActivityModule_ProvideDeviceListViewModelFactory$app_smartCarReleaseFactory implements Factory<DeviceListViewModelFactory> {
    /**
     * The held module is the object whose provide method actually builds the view-model factory.
     */
    private final DeviceListActivityModule module;
    /**
     * There is one provider for each argument of the module's provide method. Their order here
     * matches the order of the arguments in get() and in the static helper.
     */
    private final Provider<DeviceDao> deviceDaoProvider;
    private final Provider<DeviceManager> deviceManagerProvider;
    private final Provider<AuthenticationManager> authenticationManagerProvider;
    private final Provider<DeviceNotificationDao> deviceNotificationDaoProvider;

    public DeviceListActivityModule_ProvideDeviceListViewModelFactory$app_smartCarReleaseFactory(
            DeviceListActivityModule module,
            Provider<DeviceDao> deviceDaoProvider,
            Provider<DeviceManager> deviceManagerProvider,
            Provider<AuthenticationManager> authenticationManagerProvider,
            Provider<DeviceNotificationDao> deviceNotificationDaoProvider) {
        this.module = module;
        this.deviceDaoProvider = deviceDaoProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.deviceNotificationDaoProvider = deviceNotificationDaoProvider;
    }

    @Override
    public DeviceListViewModelFactory get() {
        // All four providers are queried on every call, so the module's provide method runs each
        // time. Caching can only come from a scope outside this class.
        return provideDeviceListViewModelFactory$app_smartCarRelease(
                module,
                deviceDaoProvider.get(),
                deviceManagerProvider.get(),
                authenticationManagerProvider.get(),
                deviceNotificationDaoProvider.get());
    }

    public static DeviceListActivityModule_ProvideDeviceListViewModelFactory$app_smartCarReleaseFactory create(
            DeviceListActivityModule module,
            Provider<DeviceDao> deviceDaoProvider, Provider<DeviceManager> deviceManagerProvider,
            Provider<AuthenticationManager> authenticationManagerProvider,
            Provider<DeviceNotificationDao> deviceNotificationDaoProvider) {
        // The arguments are forwarded in constructor order. Because all four providers have
        // distinct types, swapping two of them would fail to compile.
        return new DeviceListActivityModule_ProvideDeviceListViewModelFactory$app_smartCarReleaseFactory(
                module, deviceDaoProvider,
                deviceManagerProvider,
                authenticationManagerProvider,
                deviceNotificationDaoProvider);
    }

    /**
     * The parameter order mirrors the module method, so a caller passes the DAOs and managers
     * exactly as the module expects.
     */
    public static DeviceListViewModelFactory provideDeviceListViewModelFactory$app_smartCarRelease(
            DeviceListActivityModule instance,
            DeviceDao deviceDao,
            DeviceManager deviceManager,
            AuthenticationManager authenticationManager,
            DeviceNotificationDao deviceNotificationDao ) {
        // If the module returns null, this throws a NullPointerException with the given message
        // instead of passing a null dependency downstream.
        return Preconditions.checkNotNull(
                instance.provideDeviceListViewModelFactory$app_smartCarRelease(
                        deviceDao,
                        deviceManager,
                        authenticationManager,
                        deviceNotificationDao),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
