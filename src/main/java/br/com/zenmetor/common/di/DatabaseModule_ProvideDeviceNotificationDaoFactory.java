/*
 * Supplies a DeviceNotificationDao to Dagger. Each get() takes a GPSBrasilDatabase from its
 * provider and passes it to DatabaseModule.provideDeviceNotificationDao, and a null result from
 * that method is rejected before it can reach an injection site.
 */
package br.com.zenmetor.common.di;

import br.com.zenmetor.common.database.GPSBrasilDatabase;
import br.com.zenmetor.common.database.device.DeviceNotificationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDeviceNotificationDaoFactory implements Factory<DeviceNotificationDao> {
    /**
     * The static provide helper needs this module instance as the target of its call.
     */
    private final DatabaseModule module;

  private final Provider<GPSBrasilDatabase> dbProvider;

  public DatabaseModule_ProvideDeviceNotificationDaoFactory(
      DatabaseModule module, Provider<GPSBrasilDatabase> dbProvider) {
        this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DeviceNotificationDao get() {
    // The database is requested on every call, so whether the same database object comes back
    // depends on the provider's scope, not on this class.
    return provideDeviceNotificationDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideDeviceNotificationDaoFactory create(
          DatabaseModule module,
          Provider<GPSBrasilDatabase> dbProvider) {
    return new DatabaseModule_ProvideDeviceNotificationDaoFactory(module, dbProvider);
  }

  public static DeviceNotificationDao provideDeviceNotificationDao(DatabaseModule instance, GPSBrasilDatabase db) {
    // If the module returns null, this throws a NullPointerException with the given message.
    return Preconditions.checkNotNull(
            instance.provideDeviceNotificationDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
