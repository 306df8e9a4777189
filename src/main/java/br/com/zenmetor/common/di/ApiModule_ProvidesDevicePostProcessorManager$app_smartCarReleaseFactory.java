/*
 * Supplies DevicePostProcessorManager, which needs the Application, a settings manager and three
 * DAOs. get() resolves all five from their providers and passes them, with the ApiModule, to the
 * static helper. The helper calls the module and null-checks the result. DeviceDao and
 * DeviceHistoryDao have the types returned by the DatabaseModule DAO factories, which read from
 * the database binding. So one get() here can reach down to the database provider.
 */
package br.com.zenmetor.common.di;

import android.app.Application;

import br.com.zenmetor.common.database.device.DeviceDao;
import br.com.zenmetor.common.database.device.DeviceHistoryDao;
import br.com.zenmetor.common.database.device.DeviceNotificationDao;
import br.com.zenmetor.devices.domain.DevicePostProcessorManager;
import br.com.zenmetor.settings.DeviceSettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvidesDevicePostProcessorManager$app_smartCarReleaseFactory implements Factory<DevicePostProcessorManager> {
  private final ApiModule module;

  /**
   * The Application, in the type the settings and database factories also take.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Matches the type DatabaseModule_ProvideDeviceDaoFactory returns.
   */
  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<DeviceSettingsManager> devicesSettingsManagerProvider;

  /**
   * Matches the type DatabaseModule_ProvideDeviceHistoryDaoFactory returns.
   */
  private final Provider<DeviceHistoryDao> deviceHistoryDaoProvider;

  private final Provider<DeviceNotificationDao> deviceNotificationDaoProvider;

  public ApiModule_ProvidesDevicePostProcessorManager$app_smartCarReleaseFactory(ApiModule module,
      Provider<Application> applicationProvider, Provider<DeviceDao> deviceDaoProvider,
      Provider<DeviceSettingsManager> devicesSettingsManagerProvider,
      Provider<DeviceHistoryDao> deviceHistoryDaoProvider,
      Provider<DeviceNotificationDao> deviceNotificationDaoProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.devicesSettingsManagerProvider = devicesSettingsManagerProvider;
    this.deviceHistoryDaoProvider = deviceHistoryDaoProvider;
    this.deviceNotificationDaoProvider = deviceNotificationDaoProvider;
  }

  @Override
  public DevicePostProcessorManager get() {
    // The five providers are resolved in order: Application, DeviceDao, settings manager,
    // DeviceHistoryDao, DeviceNotificationDao. A failure in any one stops the rest and builds
    // nothing.
    return providesDevicePostProcessorManager$app_smartCarRelease(module, applicationProvider.get(), deviceDaoProvider.get(), devicesSettingsManagerProvider.get(), deviceHistoryDaoProvider.get(), deviceNotificationDaoProvider.get());
  }

  public static ApiModule_ProvidesDevicePostProcessorManager$app_smartCarReleaseFactory create(
      ApiModule module, Provider<Application> applicationProvider,
      Provider<DeviceDao> deviceDaoProvider,
      Provider<DeviceSettingsManager> devicesSettingsManagerProvider,
      Provider<DeviceHistoryDao> deviceHistoryDaoProvider,
      Provider<DeviceNotificationDao> deviceNotificationDaoProvider) {
    return new ApiModule_ProvidesDevicePostProcessorManager$app_smartCarReleaseFactory(module, applicationProvider, deviceDaoProvider, devicesSettingsManagerProvider, deviceHistoryDaoProvider, deviceNotificationDaoProvider);
  }

  /**
   * Takes the five dependencies already resolved and only forwards them to the module in the same
   * order.
   */
  public static DevicePostProcessorManager providesDevicePostProcessorManager$app_smartCarRelease(
      ApiModule instance, Application application, DeviceDao deviceDao,
      DeviceSettingsManager devicesSettingsManager, DeviceHistoryDao deviceHistoryDao,
      DeviceNotificationDao deviceNotificationDao) {
    // Guarantees a non-null result; a null from the module throws here with this message.
    return Preconditions.checkNotNull(instance.providesDevicePostProcessorManager$app_smartCarRelease(application, deviceDao, devicesSettingsManager, deviceHistoryDao, deviceNotificationDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
