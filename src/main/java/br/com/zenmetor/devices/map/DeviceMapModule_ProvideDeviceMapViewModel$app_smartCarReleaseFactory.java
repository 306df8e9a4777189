/*
 * Supplies a DeviceMapViewModel by passing a DeviceMapFragment and a DeviceMapViewModelFactory to
 * DeviceMapModule's provide method. The constructor and create only store the module and the two
 * providers, so nothing is fetched until get(). Each get() call resolves both providers again and
 * hands them to the static helper, with no caching. The helper throws NullPointerException through
 * Preconditions.checkNotNull if the module returns null.
 */
package br.com.zenmetor.devices.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceMapModule_ProvideDeviceMapViewModel$app_smartCarReleaseFactory implements Factory<DeviceMapViewModel> {
  private final DeviceMapModule module;

  private final Provider<DeviceMapFragment> deviceMapFragmentProvider;

  private final Provider<DeviceMapViewModelFactory> deviceMapViewModelFactoryProvider;

  public DeviceMapModule_ProvideDeviceMapViewModel$app_smartCarReleaseFactory(
      DeviceMapModule module,
      Provider<DeviceMapFragment> deviceMapFragmentProvider,
      Provider<DeviceMapViewModelFactory> deviceMapViewModelFactoryProvider) {
    this.module = module;
    this.deviceMapFragmentProvider = deviceMapFragmentProvider;
    this.deviceMapViewModelFactoryProvider = deviceMapViewModelFactoryProvider;
  }

  @Override
  public DeviceMapViewModel get() {
    // Java evaluates arguments left to right, so the fragment provider is resolved before the
    // factory provider. If the first get() throws, the second provider is never asked.
    return provideDeviceMapViewModel$app_smartCarRelease(module, deviceMapFragmentProvider.get(), deviceMapViewModelFactoryProvider.get());
  }

  public static DeviceMapModule_ProvideDeviceMapViewModel$app_smartCarReleaseFactory create(
      DeviceMapModule module,
      Provider<DeviceMapFragment> deviceMapFragmentProvider,
      Provider<DeviceMapViewModelFactory> deviceMapViewModelFactoryProvider) {
    return new DeviceMapModule_ProvideDeviceMapViewModel$app_smartCarReleaseFactory(module, deviceMapFragmentProvider, deviceMapViewModelFactoryProvider);
  }

  public static DeviceMapViewModel provideDeviceMapViewModel$app_smartCarRelease(
      DeviceMapModule instance,
      DeviceMapFragment fragment,
      DeviceMapViewModelFactory factory) {
    return Preconditions.checkNotNull(instance.provideDeviceMapViewModel$app_smartCarRelease(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
