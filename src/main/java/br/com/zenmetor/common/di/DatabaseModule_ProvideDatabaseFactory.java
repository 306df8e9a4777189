/*
 * Supplies the GPSBrasilDatabase from the Application. get() fetches the Application and passes
 * it, with the DatabaseModule, to the static helper, which calls the module and rejects null. Both
 * DAO factories consume this binding through their dbProvider.
 */
package br.com.zenmetor.common.di;

import android.app.Application;

import br.com.zenmetor.common.database.GPSBrasilDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<GPSBrasilDatabase> {
  private final DatabaseModule module;

  private final Provider<Application> applicationProvider;

  public DatabaseModule_ProvideDatabaseFactory(DatabaseModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GPSBrasilDatabase get() {
    // Every unscoped get() asks the module for a database again; reuse depends on the provider's
    // scope.
    return provideDatabase(module, applicationProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(DatabaseModule module,
      Provider<Application> applicationProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(module, applicationProvider);
  }

  public static GPSBrasilDatabase provideDatabase(DatabaseModule instance, Application application) {
    // A null database fails here with this message, before any DAO factory could call methods on
    // it.
    return Preconditions.checkNotNull(instance.provideDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
