/*
 * Supplies a DeviceHistoryViewModelFactory, the input that the DeviceHistoryViewModel Factory in
 * this package takes. get() resolves a DeviceNotificationDao from its provider and passes it, with
 * the stored DeviceHistoryModule, to provideDeviceHistoryViewModelFactory. No instance is cached,
 * so every get() calls the module again. The static helper rejects a null result.
 */
package br.com.zenmetor.history;

import br.com.zenmetor.common.database.device.DeviceNotificationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceHistoryModule_ProvideDeviceHistoryViewModelFactoryFactory implements Factory<DeviceHistoryViewModelFactory> {
  private final DeviceHistoryModule module;

  private final Provider<DeviceNotificationDao> deviceNotificationDaoProvider;

  public DeviceHistoryModule_ProvideDeviceHistoryViewModelFactoryFactory(DeviceHistoryModule module,
      Provider<DeviceNotificationDao> deviceNotificationDaoProvider) {
    this.module = module;
    this.deviceNotificationDaoProvider = deviceNotificationDaoProvider;
  }

  @Override
  public DeviceHistoryViewModelFactory get() {
    return provideDeviceHistoryViewModelFactory(module, deviceNotificationDaoProvider.get());
  }

  public static DeviceHistoryModule_ProvideDeviceHistoryViewModelFactoryFactory create(
      DeviceHistoryModule module,
      Provider<DeviceNotificationDao> deviceNotificationDaoProvider) {
    // Only stores its arguments, so the DAO is not requested until get().
    return new DeviceHistoryModule_ProvideDeviceHistoryViewModelFactoryFactory(module, deviceNotificationDaoProvider);
  }

  public static DeviceHistoryViewModelFactory provideDeviceHistoryViewModelFactory(
      DeviceHistoryModule instance, DeviceNotificationDao deviceNotificationDao) {
    return Preconditions.checkNotNull(instance.provideDeviceHistoryViewModelFactory(deviceNotificationDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
