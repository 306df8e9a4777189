/*
 * Supplies a RouteManager that DeviceMapModule builds from an Android Application and a RouteApi.
 * Both come through providers kept in fields. get() resolves the Application first and then the
 * RouteApi, on every call, and passes them to the static helper. That helper calls the module and
 * converts a null result into a NullPointerException through Preconditions.checkNotNull.
 */
package br.com.zenmetor.devices.map;

import android.app.Application;

import br.com.zenmetor.devices.map.route.RouteApi;
import br.com.zenmetor.devices.map.route.RouteManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceMapModule_ProvideRouteManager$app_smartCarReleaseFactory implements Factory<RouteManager> {
  private final DeviceMapModule module;

  private final Provider<Application> applicationProvider;

  /**
   * This provider is read only inside get(), so building the factory does not request a RouteApi.
   */
  private final Provider<RouteApi> routeApiProvider;

  public DeviceMapModule_ProvideRouteManager$app_smartCarReleaseFactory(DeviceMapModule module,
      Provider<Application> applicationProvider, Provider<RouteApi> routeApiProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.routeApiProvider = routeApiProvider;
  }

  @Override
  public RouteManager get() {
    return provideRouteManager$app_smartCarRelease(module, applicationProvider.get(), routeApiProvider.get());
  }

  public static DeviceMapModule_ProvideRouteManager$app_smartCarReleaseFactory create(
      DeviceMapModule module, Provider<Application> applicationProvider,
      Provider<RouteApi> routeApiProvider) {
    return new DeviceMapModule_ProvideRouteManager$app_smartCarReleaseFactory(module, applicationProvider, routeApiProvider);
  }

  /**
   * Callers that already hold an Application and a RouteApi can call this static method directly
   * and skip the providers. The null check still applies.
   */
  public static RouteManager provideRouteManager$app_smartCarRelease(DeviceMapModule instance,
      Application application, RouteApi routeApi) {
    return Preconditions.checkNotNull(instance.provideRouteManager$app_smartCarRelease(application, routeApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
