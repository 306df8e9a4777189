/*
 * Checks where SplashActivity sends the user after its delay: LoginActivity with no session or a
 * session not remembered, and DevicesActivity with a remembered one. launchAndWait builds the
 * splash and asserts that nothing has started yet. It then sleeps two seconds of real time, waits
 * for the next started activity and returns it with the splash.
 */
package br.com.zenmetor.splash

import android.content.Intent
import br.com.zenmetor.awaitUntil
import br.com.zenmetor.devices.DevicesActivity
import br.com.zenmetor.login.LoginActivity
import br.com.zenmetor.storeSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun launchAndWait(): Pair<SplashActivity, Intent> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // peekNextStartedActivity leaves the record in place, while nextStartedActivity below
        // removes it.
        assertEquals("nothing is opened before the splash delay", null, app.peekNextStartedActivity())
        // A real sleep lets the splash delay pass before polling for the started activity.
        Thread.sleep(2000)
        awaitUntil { app.peekNextStartedActivity() != null }
        return splash to app.nextStartedActivity
    }

    @Test
    fun withoutSessionOpensLogin() {
        val (splash, next) = launchAndWait()
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        awaitUntil { splash.isFinishing }
    }

    @Test
    fun rememberedSessionOpensDevices() {
        storeSession(remember = true)
        assertEquals(DevicesActivity::class.java.name, launchAndWait().second.component!!.className)
    }

    @Test
    fun sessionNotRememberedOpensLogin() {
        storeSession(remember = false)
        val (splash, next) = launchAndWait()
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
