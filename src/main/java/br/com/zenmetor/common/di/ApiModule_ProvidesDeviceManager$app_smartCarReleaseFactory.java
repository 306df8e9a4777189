/*
 * Supplies DeviceManager, the most heavily wired binding in this package. get() resolves four
 * dependencies from their providers and passes them, with the ApiModule, to the static helper. The
 * helper calls the module and rejects null. Several of those inputs come from other factories'
 * types here. MainApi depends on Retrofit, which depends on OkHttpClient.
 * DevicePostProcessorManager comes from its own factory. AuthenticationManager is also needed by
 * the OkHttpClient binding.
 */
package br.com.zenmetor.common.di;

import br.com.zenmetor.common.api.MainApi;
import br.com.zenmetor.common.authentication.AuthenticationManager;
import br.com.zenmetor.devices.domain.DeviceManager;
import br.com.zenmetor.devices.domain.DevicePostProcessorManager;
import br.com.zenmetor.settings.DeviceSettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvidesDeviceManager$app_smartCarReleaseFactory implements Factory<DeviceManager> {
  private final ApiModule module;

  /**
   * Yields the MainApi the device manager works through.
   */
  private final Provider<MainApi> mainApiProvider;

  /**
   * Also needs a DeviceSettingsManager of its own, so settings may be asked for twice while one
   * DeviceManager is built.
   */
  private final Provider<DevicePostProcessorManager> devicePostProcessorManagerProvider;

  private final Provider<DeviceSettingsManager> devicesSettingsManagerProvider;

  /**
   * The same AuthenticationManager type is also fed to the OkHttpClient factory; whether both
   * receive one instance depends on the provider's scope.
   */
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public ApiModule_ProvidesDeviceManager$app_smartCarReleaseFactory(ApiModule module,
      Provider<MainApi> mainApiProvider,
      Provider<DevicePostProcessorManager> devicePostProcessorManagerProvider,
      Provider<DeviceSettingsManager> devicesSettingsManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.module = module;
    this.mainApiProvider = mainApiProvider;
    this.devicePostProcessorManagerProvider = devicePostProcessorManagerProvider;
    this.devicesSettingsManagerProvider = devicesSettingsManagerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public DeviceManager get() {
    // The four providers are called left to right: MainApi, post-processor manager, settings
    // manager, then authentication manager. If one throws, the later ones are not called and no
    // DeviceManager is built.
    return providesDeviceManager$app_smartCarRelease(module, mainApiProvider.get(), devicePostProcessorManagerProvider.get(), devicesSettingsManagerProvider.get(), authenticationManagerProvider.get());
  }

  public static ApiModule_ProvidesDeviceManager$app_smartCarReleaseFactory create(ApiModule module,
      Provider<MainApi> mainApiProvider,
      Provider<DevicePostProcessorManager> devicePostProcessorManagerProvider,
      Provider<DeviceSettingsManager> devicesSettingsManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new ApiModule_ProvidesDeviceManager$app_smartCarReleaseFactory(module, mainApiProvider, devicePostProcessorManagerProvider, devicesSettingsManagerProvider, authenticationManagerProvider);
  }

  /**
   * The parameter order matches the module method exactly, and the helper only forwards its
   * arguments.
   */
  public static DeviceManager providesDeviceManager$app_smartCarRelease(ApiModule instance,
      MainApi mainApi, DevicePostProcessorManager devicePostProcessorManager,
      DeviceSettingsManager devicesSettingsManager,
      AuthenticationManager authenticationManager) {
    // A null returned by the module is turned into a NullPointerException with this message
    // instead of being injected.
    return Preconditions.checkNotNull(instance.providesDeviceManager$app_smartCarRelease(mainApi, devicePostProcessorManager, devicesSettingsManager, authenticationManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
