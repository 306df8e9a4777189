/*
 * Declares a Dagger subcomponent that injects LoginActivity using the bindings of LoginModule. It
 * also puts that subcomponent's factory into the multibound map keyed by activity class, where a
 * dispatching Android injector looks it up when a LoginActivity asks to be injected.
 */
package br.com.zenmetor.common.di;

import br.com.zenmetor.login.LoginActivity;
import br.com.zenmetor.login.LoginModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_LoginActivity$app_smartCarRelease.LoginActivitySubcomponent.class)
public abstract class ActivityBuilderModule_LoginActivity$app_smartCarRelease {
  /**
   * The private constructor means the module is never instantiated; it holds only abstract
   * bindings.
   */
  private ActivityBuilderModule_LoginActivity$app_smartCarRelease() {}

  /**
   * The class key is what a lookup for LoginActivity finds; without this entry no factory exists
   * for that activity.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          LoginModule.class
      }
  )
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> {}
  }
}
