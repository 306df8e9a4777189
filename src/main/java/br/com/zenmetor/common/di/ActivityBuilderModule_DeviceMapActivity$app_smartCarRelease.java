/*
 * Registers how DeviceMapActivity gets its dependencies injected under dagger-android. Its
 * subcomponent Factory is bound into the injector map under the activity's class key.
 */
package br.com.zenmetor.common.di;

import br.com.zenmetor.devices.map.DeviceMapActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_DeviceMapActivity$app_smartCarRelease.DeviceMapActivitySubcomponent.class)
public abstract class ActivityBuilderModule_DeviceMapActivity$app_smartCarRelease {
  private ActivityBuilderModule_DeviceMapActivity$app_smartCarRelease() {}

  @Binds
  @IntoMap
  @ClassKey(DeviceMapActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeviceMapActivitySubcomponent.Factory builder);

  /**
   * This subcomponent has no modules of its own, so the activity can only receive bindings the
   * parent already provides.
   */
  @Subcomponent
  public interface DeviceMapActivitySubcomponent extends AndroidInjector<DeviceMapActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeviceMapActivity> {}
  }
}
