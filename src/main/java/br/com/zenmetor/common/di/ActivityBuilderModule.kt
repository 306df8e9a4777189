/*
 * Registers each listed activity with Dagger Android so it can request injection at runtime. Each
 * @ContributesAndroidInjector method makes a subcomponent for its activity. Modules named in the
 * annotation add bindings that only that activity's subcomponent can see, while all activities
 * share the application-wide bindings.
 */
package br.com.zenmetor.common.di

import br.com.zenmetor.devices.DevicesActivity
import br.com.zenmetor.devices.list.DeviceListActivityModule
import br.com.zenmetor.devices.map.DeviceMapActivity
import br.com.zenmetor.devices.map.password.AuthenticationConfirmationActivity
import br.com.zenmetor.history.DeviceHistoryActivity
import br.com.zenmetor.history.DeviceHistoryModule
import br.com.zenmetor.login.LoginActivity
import br.com.zenmetor.login.LoginModule
import br.com.zenmetor.splash.SplashActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivityBuilderModule {

    /**
     * No extra modules are listed here, so this activity can inject only bindings from the
     * application component.
     */
    @ContributesAndroidInjector
    internal abstract fun splashActivity(): SplashActivity

    @ContributesAndroidInjector(modules = [LoginModule::class])
    internal abstract fun loginActivity(): LoginActivity

    /**
     * Bindings from DeviceListActivityModule apply only to DevicesActivity, not to the fragments
     * listed in FragmentBuilderModule.
     */
    @ContributesAndroidInjector(modules = [DeviceListActivityModule::class])
    internal abstract fun devicesActivity(): DevicesActivity

    @ContributesAndroidInjector
    internal abstract fun deviceMapActivity(): DeviceMapActivity

    @ContributesAndroidInjector
    internal abstract fun authenticationConfirmationActivity(): AuthenticationConfirmationActivity

    @ContributesAndroidInjector(modules = [DeviceHistoryModule::class])
    internal abstract fun deviceHistoryActivity(): DeviceHistoryActivity

}
