/*
 * Shows a splash layout, chooses the next screen from the current authentication state, then opens
 * that screen after two seconds and closes itself. The target is computed once in onCreate. The
 * pending launch is cancelled in onDestroy so that a destroyed splash does not start the next
 * screen.
 */
package br.com.zenmetor.splash

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import br.com.zenmetor.R
import br.com.zenmetor.common.authentication.Authenticated
import br.com.zenmetor.common.authentication.AuthenticationManager
import br.com.zenmetor.devices.DevicesActivity
import br.com.zenmetor.login.LoginActivity

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {

    @Inject internal lateinit var authenticationManager: AuthenticationManager

    private var delayJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run before targetIntent reads the lateinit authenticationManager, which
        // would otherwise throw.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        proceedDelayed(targetIntent())
    }

    /**
     * Only an Authenticated result with remember set leads to the devices screen. Authenticated
     * without remember, and any other result, both lead to login.
     */
    private fun targetIntent(): Intent = when (val auth = authenticationManager.currentAuthentication()) {
        is Authenticated -> if (auth.remember) {
            DevicesActivity.newIntent(this)
        } else {
            Intent(this, LoginActivity::class.java)
        }
        else -> Intent(this, LoginActivity::class.java)
    }

    override fun onDestroy() {
        delayJob?.cancel()
        super.onDestroy()
    }

    private fun proceedDelayed(target: Intent) {
        // The job is stored for onDestroy. Because delay is cancellable, cancelling during the
        // wait skips startActivity and finish.
        delayJob = GlobalScope.launch {
            delay(2000)
            startActivity(target)
            finish()
        }
    }
}
