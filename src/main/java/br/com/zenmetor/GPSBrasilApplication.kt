/*
 * Application entry point that sets up Crashlytics, the ThreeTen time-zone data and the Dagger
 * graph once per process. The graph is built against the production environment. It then hands out
 * the injected dispatcher, so Android components can receive their dependencies.
 */
package br.com.zenmetor

import androidx.multidex.MultiDexApplication
import br.com.zenmetor.common.api.Environment
import br.com.zenmetor.common.di.DaggerApplicationComponent
import com.crashlytics.android.Crashlytics
import com.jakewharton.threetenabp.AndroidThreeTen
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.fabric.sdk.android.Fabric
import javax.inject.Inject

class GPSBrasilApplication : MultiDexApplication(), HasAndroidInjector {
    /**
     * Set by inject(this) in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject internal lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onCreate() {
        super.onCreate()

        Fabric.with(this, Crashlytics())

        AndroidThreeTen.init(this)

        DaggerApplicationComponent.builder()
            .environment(Environment.production())
            .application(this)
            .build()
            .inject(this)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
