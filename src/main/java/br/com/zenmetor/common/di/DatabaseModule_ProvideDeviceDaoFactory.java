/*
 * Supplies DeviceDao by reading it from the database. get() resolves the database through
 * dbProvider and passes it, with the DatabaseModule, to the static helper, which calls the module
 * and null-checks the DAO.
 */
package br.com.zenmetor.common.di;

import br.com.zenmetor.common.database.GPSBrasilDatabase;
import br.com.zenmetor.common.database.device.DeviceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDeviceDaoFactory implements Factory<DeviceDao> {
  private final DatabaseModule module;

  private final Provider<GPSBrasilDatabase> dbProvider;

  public DatabaseModule_ProvideDeviceDaoFactory(DatabaseModule module,
      Provider<GPSBrasilDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DeviceDao get() {
    // Resolving dbProvider can in turn run the database factory, so asking for a DAO may first
    // create the database.
    return provideDeviceDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideDeviceDaoFactory create(DatabaseModule module,
      Provider<GPSBrasilDatabase> dbProvider) {
    return new DatabaseModule_ProvideDeviceDaoFactory(module, dbProvider);
  }

  public static DeviceDao provideDeviceDao(DatabaseModule instance, GPSBrasilDatabase db) {
    // A null DAO becomes a NullPointerException with this message rather than a failure at the
    // first query.
    return Preconditions.checkNotNull(instance.provideDeviceDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
