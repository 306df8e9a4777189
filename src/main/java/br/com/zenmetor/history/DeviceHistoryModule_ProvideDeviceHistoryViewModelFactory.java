/*
 * Returns a DeviceHistoryViewModel, the type it implements Factory for. get() resolves the
 * DeviceHistoryActivity and then the DeviceHistoryViewModelFactory from their providers, and
 * passes both, with the stored DeviceHistoryModule, to the module's provideDeviceHistoryViewModel.
 * Every get() repeats this with no caching, and the static helper rejects a null result with an
 * exception.
 */
package br.com.zenmetor.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceHistoryModule_ProvideDeviceHistoryViewModelFactory implements Factory<DeviceHistoryViewModel> {
  private final DeviceHistoryModule module;

  private final Provider<DeviceHistoryActivity> deviceHistoryActivityProvider;

  /**
   * Supplies the DeviceHistoryViewModelFactory argument, the type that the
   * DeviceNotificationDao-based Factory class in this package returns.
   */
  private final Provider<DeviceHistoryViewModelFactory> deviceHistoryViewModelFactoryProvider;

  public DeviceHistoryModule_ProvideDeviceHistoryViewModelFactory(DeviceHistoryModule module,
      Provider<DeviceHistoryActivity> deviceHistoryActivityProvider,
      Provider<DeviceHistoryViewModelFactory> deviceHistoryViewModelFactoryProvider) {
    this.module = module;
    this.deviceHistoryActivityProvider = deviceHistoryActivityProvider;
    this.deviceHistoryViewModelFactoryProvider = deviceHistoryViewModelFactoryProvider;
  }

  @Override
  public DeviceHistoryViewModel get() {
    return provideDeviceHistoryViewModel(module, deviceHistoryActivityProvider.get(), deviceHistoryViewModelFactoryProvider.get());
  }

  public static DeviceHistoryModule_ProvideDeviceHistoryViewModelFactory create(
      DeviceHistoryModule module,
      Provider<DeviceHistoryActivity> deviceHistoryActivityProvider,
      Provider<DeviceHistoryViewModelFactory> deviceHistoryViewModelFactoryProvider) {
    return new DeviceHistoryModule_ProvideDeviceHistoryViewModelFactory(module, deviceHistoryActivityProvider, deviceHistoryViewModelFactoryProvider);
  }

  public static DeviceHistoryViewModel provideDeviceHistoryViewModel(DeviceHistoryModule instance,
      DeviceHistoryActivity activity, DeviceHistoryViewModelFactory factory) {
    // A null from the module becomes a NullPointerException carrying this message, so callers
    // never get a null view model.
    return Preconditions.checkNotNull(instance.provideDeviceHistoryViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
