/*
 * Supplies an SmsApi by resolving a Retrofit instance from its provider and passing it, with the
 * stored DeviceMapModule, to the module's provideSmsApi method. Nothing is cached here: each get()
 * resolves Retrofit again and calls the module again. The static helper throws
 * NullPointerException if the module returns null.
 */
package br.com.zenmetor.devices.map;

import br.com.zenmetor.devices.map.command.SmsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DeviceMapModule_ProvideSmsApi$app_smartCarReleaseFactory implements Factory<SmsApi> {
  private final DeviceMapModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DeviceMapModule_ProvideSmsApi$app_smartCarReleaseFactory(DeviceMapModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SmsApi get() {
    return provideSmsApi$app_smartCarRelease(module, retrofitProvider.get());
  }

  /**
   * Only stores the module and the provider, so no Retrofit is requested until get().
   */
  public static DeviceMapModule_ProvideSmsApi$app_smartCarReleaseFactory create(
      DeviceMapModule module, Provider<Retrofit> retrofitProvider) {
    return new DeviceMapModule_ProvideSmsApi$app_smartCarReleaseFactory(module, retrofitProvider);
  }

  public static SmsApi provideSmsApi$app_smartCarRelease(DeviceMapModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideSmsApi$app_smartCarRelease(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
