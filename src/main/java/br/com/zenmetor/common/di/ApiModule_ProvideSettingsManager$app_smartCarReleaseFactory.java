/*
 * Supplies DeviceSettingsManager from the Application. get() obtains the Application from its
 * provider and passes it, with the ApiModule, to the static helper. The helper calls the module's
 * provide method and throws if it returns null.
 */
package br.com.zenmetor.common.di;

import android.app.Application;

import br.com.zenmetor.settings.DeviceSettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideSettingsManager$app_smartCarReleaseFactory implements Factory<DeviceSettingsManager> {
  private final ApiModule module;

  private final Provider<Application> applicationProvider;

  public ApiModule_ProvideSettingsManager$app_smartCarReleaseFactory(ApiModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceSettingsManager get() {
    // The Application is fetched on each call, so every unscoped get() asks the module for a new
    // settings manager.
    return provideSettingsManager$app_smartCarRelease(module, applicationProvider.get());
  }

  public static ApiModule_ProvideSettingsManager$app_smartCarReleaseFactory create(ApiModule module,
      Provider<Application> applicationProvider) {
    return new ApiModule_ProvideSettingsManager$app_smartCarReleaseFactory(module, applicationProvider);
  }

  /**
   * The same DeviceSettingsManager type is consumed by both the DeviceManager and
   * DevicePostProcessorManager factories.
   */
  public static DeviceSettingsManager provideSettingsManager$app_smartCarRelease(ApiModule instance,
      Application application) {
    // Enforces the non-null contract; a null from the module fails here with this message.
    return Preconditions.checkNotNull(instance.provideSettingsManager$app_smartCarRelease(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
