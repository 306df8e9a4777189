/*
 * Fills the androidInjector field of GPSBrasilApplication with the instance its provider supplies,
 * so the application can later hand injection requests on to that dispatching injector.
 */
package br.com.zenmetor;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GPSBrasilApplication_MembersInjector implements MembersInjector<GPSBrasilApplication> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public GPSBrasilApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<GPSBrasilApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new GPSBrasilApplication_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(GPSBrasilApplication instance) {
    // The provider is asked again on every injectMembers call, so each injection gets whatever
    // instance it supplies at that moment.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(GPSBrasilApplication instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Assigns the field directly rather than through a setter, so androidInjector must stay
    // visible to this package.
    instance.androidInjector = androidInjector;
  }
}
