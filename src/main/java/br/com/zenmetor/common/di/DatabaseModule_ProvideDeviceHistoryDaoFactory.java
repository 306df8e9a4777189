/*
 * Supplies DeviceHistoryDao from the database. get() takes the database from dbProvider and hands
 * it, with the DatabaseModule, to the static helper, which asks the module for the DAO and refuses
 * null. The DevicePostProcessorManager factory consumes this DAO type.
 */
package br.com.zenmetor.common.di;

import br.com.zenmetor.common.database.GPSBrasilDatabase;
import br.com.zenmetor.common.database.device.DeviceHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDeviceHistoryDaoFactory implements Factory<DeviceHistoryDao> {
  private final DatabaseModule module;

  private final Provider<GPSBrasilDatabase> dbProvider;

  public DatabaseModule_ProvideDeviceHistoryDaoFactory(DatabaseModule module,
      Provider<GPSBrasilDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DeviceHistoryDao get() {
    // The database is looked up on each get(), so any reuse depends on how dbProvider is scoped.
    return provideDeviceHistoryDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideDeviceHistoryDaoFactory create(DatabaseModule module,
      Provider<GPSBrasilDatabase> dbProvider) {
    return new DatabaseModule_ProvideDeviceHistoryDaoFactory(module, dbProvider);
  }

  public static DeviceHistoryDao provideDeviceHistoryDao(DatabaseModule instance,
      GPSBrasilDatabase db) {
    // Enforces the non-null rule for the DAO, throwing with this message if the module returns
    // null.
    return Preconditions.checkNotNull(instance.provideDeviceHistoryDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
