/*
 * Registers how DevicesActivity gets its dependencies injected under dagger-android. The
 * subcomponent Factory is keyed by DevicesActivity.class in the injector map. Every subcomponent
 * built from it includes DeviceListActivityModule.
 */
package br.com.zenmetor.common.di;

import br.com.zenmetor.devices.DevicesActivity;
import br.com.zenmetor.devices.list.DeviceListActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_DevicesActivity$app_smartCarRelease.DevicesActivitySubcomponent.class)
public abstract class ActivityBuilderModule_DevicesActivity$app_smartCarRelease {
  private ActivityBuilderModule_DevicesActivity$app_smartCarRelease() {}

  @Binds
  @IntoMap
  @ClassKey(DevicesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DevicesActivitySubcomponent.Factory builder);

  /**
   * DeviceListActivityModule is scoped to this subcomponent, so its bindings are visible when
   * DevicesActivity is injected but not in the parent component.
   */
  @Subcomponent(
      modules = {
          DeviceListActivityModule.class
      }
  )
  public interface DevicesActivitySubcomponent extends AndroidInjector<DevicesActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DevicesActivity> {}
  }
}
