/*
 * Registers how DeviceHistoryActivity gets its dependencies injected under dagger-android. The
 * subcomponent's Factory is bound into the injector map under the activity's class key. Each
 * injection request builds a subcomponent that also carries DeviceHistoryModule's bindings.
 */
package br.com.zenmetor.common.di;

import br.com.zenmetor.history.DeviceHistoryActivity;
import br.com.zenmetor.history.DeviceHistoryModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_DeviceHistoryActivity$app_smartCarRelease.DeviceHistoryActivitySubcomponent.class)
public abstract class ActivityBuilderModule_DeviceHistoryActivity$app_smartCarRelease {
  /**
   * Blocks creation of the module; it holds only an abstract binding.
   */
  private ActivityBuilderModule_DeviceHistoryActivity$app_smartCarRelease() {}

  @Binds
  @IntoMap
  @ClassKey(DeviceHistoryActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeviceHistoryActivitySubcomponent.Factory builder);

  /**
   * DeviceHistoryModule is installed here rather than in the parent, so its bindings exist only
   * inside this activity's subcomponent.
   */
  @Subcomponent(
      modules = {
          DeviceHistoryModule.class
      }
  )
  public interface DeviceHistoryActivitySubcomponent extends AndroidInjector<DeviceHistoryActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeviceHistoryActivity> {}
  }
}
