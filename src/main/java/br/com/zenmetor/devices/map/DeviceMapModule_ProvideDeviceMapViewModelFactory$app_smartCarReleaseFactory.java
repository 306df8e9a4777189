/*
 * Builds a DeviceMapViewModelFactory from four dependencies: a DeviceDao, a MainApi, an SmsApi and
 * a RouteManager, each held as its own Provider. get() resolves all four on every call and
 * forwards them, with the stored DeviceMapModule, to the static helper. The helper calls the
 * module's provide method and turns a null result into an exception.
 */
package br.com.zenmetor.devices.map;

import br.com.zenmetor.common.api.MainApi;
import br.com.zenmetor.common.database.device.DeviceDao;
import br.com.zenmetor.devices.map.command.SmsApi;
import br.com.zenmetor.devices.map.route.RouteManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceMapModule_ProvideDeviceMapViewModelFactory$app_smartCarReleaseFactory implements Factory<DeviceMapViewModelFactory> {
  private final DeviceMapModule module;

  /**
   * Each provider matches one parameter of the module method, and none is resolved before get().
   */
  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<MainApi> mainApiProvider;

  private final Provider<SmsApi> smsApiProvider;

  private final Provider<RouteManager> routeManagerProvider;

  public DeviceMapModule_ProvideDeviceMapViewModelFactory$app_smartCarReleaseFactory(
      DeviceMapModule module,
      Provider<DeviceDao> deviceDaoProvider,
      Provider<MainApi> mainApiProvider,
      Provider<SmsApi> smsApiProvider,
      Provider<RouteManager> routeManagerProvider) {
    this.module = module;
    this.deviceDaoProvider = deviceDaoProvider;
    this.mainApiProvider = mainApiProvider;
    this.smsApiProvider = smsApiProvider;
    this.routeManagerProvider = routeManagerProvider;
  }

  @Override
  public DeviceMapViewModelFactory get() {
    // The four get() calls run left to right, so an exception from an earlier provider stops the
    // later ones from being resolved.
    return provideDeviceMapViewModelFactory$app_smartCarRelease(module, deviceDaoProvider.get(), mainApiProvider.get(), smsApiProvider.get(), routeManagerProvider.get());
  }

  public static DeviceMapModule_ProvideDeviceMapViewModelFactory$app_smartCarReleaseFactory create(
      DeviceMapModule module,
      Provider<DeviceDao> deviceDaoProvider,
      Provider<MainApi> mainApiProvider,
      Provider<SmsApi> smsApiProvider,
      Provider<RouteManager> routeManagerProvider) {
    return new DeviceMapModule_ProvideDeviceMapViewModelFactory$app_smartCarReleaseFactory(module, deviceDaoProvider, mainApiProvider, smsApiProvider, routeManagerProvider);
  }

  public static DeviceMapViewModelFactory provideDeviceMapViewModelFactory$app_smartCarRelease(
      DeviceMapModule instance,
      DeviceDao deviceDao,
      MainApi mainApi,
      SmsApi smsApi,
      RouteManager routeManager) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // callers never receive a null factory.
    return Preconditions.checkNotNull(instance.provideDeviceMapViewModelFactory$app_smartCarRelease(deviceDao, mainApi, smsApi, routeManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
