/*
 * The root Dagger graph, made by combining the activity, fragment and service injector modules
 * with the API, authentication and database modules. Application and Environment are not produced
 * by any module. They are bound through the builder, so both must be set before build() is called.
 */
package br.com.zenmetor.common.di

import android.app.Application

import br.com.zenmetor.GPSBrasilApplication
import br.com.zenmetor.common.api.Environment

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidInjectionModule::class,
        ActivityBuilderModule::class,
        FragmentBuilderModule::class,
        ServiceBuilderModule::class,
        ApiModule::class,
        AuthenticationModule::class,
        DatabaseModule::class
    ]
)

/**
 * Extending AndroidInjector makes Dagger generate inject(GPSBrasilApplication), which fills the
 * application's injected members.
 */
interface ApplicationComponent : AndroidInjector<GPSBrasilApplication> {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        @BindsInstance
        fun environment(environment: Environment): Builder

        fun build(): ApplicationComponent
    }
}
