/*
 * Registers how AuthenticationConfirmationActivity gets its dependencies injected under
 * dagger-android. The @Binds method places this subcomponent's Factory into a map keyed by the
 * activity class. When that activity requests injection, the lookup returns a factory that builds
 * a subcomponent for that activity instance.
 */
package br.com.zenmetor.common.di;

import br.com.zenmetor.devices.map.password.AuthenticationConfirmationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_AuthenticationConfirmationActivity$app_smartCarRelease.AuthenticationConfirmationActivitySubcomponent.class)
public abstract class ActivityBuilderModule_AuthenticationConfirmationActivity$app_smartCarRelease {
  /**
   * The private constructor means nothing can subclass or create this module; Dagger reads only
   * its annotations and abstract binding.
   */
  private ActivityBuilderModule_AuthenticationConfirmationActivity$app_smartCarRelease() {}

  @Binds
  @IntoMap
  @ClassKey(AuthenticationConfirmationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AuthenticationConfirmationActivitySubcomponent.Factory builder);

  /**
   * The subcomponent installs no modules, so it can inject only bindings that its parent component
   * already exposes.
   */
  @Subcomponent
  public interface AuthenticationConfirmationActivitySubcomponent extends AndroidInjector<AuthenticationConfirmationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AuthenticationConfirmationActivity> {}
  }
}
