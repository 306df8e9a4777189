/*
 * Supplies a RouteApi by taking a Retrofit instance from its provider and passing it, with the
 * stored DeviceMapModule, to the module's provideRouteApi method. get() does this on every call,
 * with nothing cached here. The static helper turns a null return into an exception.
 */
package br.com.zenmetor.devices.map;

import br.com.zenmetor.devices.map.route.RouteApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DeviceMapModule_ProvideRouteApi$app_smartCarReleaseFactory implements Factory<RouteApi> {
  private final DeviceMapModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DeviceMapModule_ProvideRouteApi$app_smartCarReleaseFactory(DeviceMapModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RouteApi get() {
    return provideRouteApi$app_smartCarRelease(module, retrofitProvider.get());
  }

  public static DeviceMapModule_ProvideRouteApi$app_smartCarReleaseFactory create(
      DeviceMapModule module, Provider<Retrofit> retrofitProvider) {
    return new DeviceMapModule_ProvideRouteApi$app_smartCarReleaseFactory(module, retrofitProvider);
  }

  public static RouteApi provideRouteApi$app_smartCarRelease(DeviceMapModule instance,
      Retrofit retrofit) {
    // A null from the module raises NullPointerException with this message rather than reaching
    // consumers.
    return Preconditions.checkNotNull(instance.provideRouteApi$app_smartCarRelease(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
