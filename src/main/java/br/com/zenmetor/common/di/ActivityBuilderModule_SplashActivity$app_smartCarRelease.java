/*
 * Registers how SplashActivity gets its dependencies injected under dagger-android. The
 * subcomponent Factory is bound into the injector map keyed by SplashActivity.class.
 */
package br.com.zenmetor.common.di;

import br.com.zenmetor.splash.SplashActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_SplashActivity$app_smartCarRelease.SplashActivitySubcomponent.class)
public abstract class ActivityBuilderModule_SplashActivity$app_smartCarRelease {
  private ActivityBuilderModule_SplashActivity$app_smartCarRelease() {}

  /**
   * The parameter type chooses which factory fills the map entry, and the ClassKey chooses the
   * activity it serves.
   */
  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashActivity> {}
  }
}
