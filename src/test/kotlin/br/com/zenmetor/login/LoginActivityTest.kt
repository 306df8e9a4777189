/*
 * Drives LoginActivity through its form against the server inherited from StandInTest. JUnit
 * creates a new instance per test, so each test gets its own activity from the property
 * initializer. login fills both fields and clicks the button, and storedSession reads the
 * user_session preferences that a saved login would write. The last test sets loginLiveData by
 * hand to check loading and success without the server.
 */
package br.com.zenmetor.login

import android.content.Context
import android.view.View
import br.com.zenmetor.R
import br.com.zenmetor.awaitUntil
import br.com.zenmetor.common.api.response.LoadingApiResource
import br.com.zenmetor.common.api.response.SuccessApiResource
import br.com.zenmetor.devices.DevicesActivity
import br.com.zenmetor.latestDialogMessage
import br.com.zenmetor.StandInTest
import br.com.zenmetor.startStandIn
import kotlinx.android.synthetic.main.activity_login.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest : StandInTest() {


    private val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    private fun login(user: String, password: String) {
        activity.loginInput.editText!!.setText(user)
        activity.passwordInput.editText!!.setText(password)
        activity.loginAction.performClick()
    }

    private fun storedSession() = RuntimeEnvironment.getApplication()
        .getSharedPreferences("user_session", Context.MODE_PRIVATE).all

    @Test
    fun emptyFieldSendsNothing() {
        login("demo", "")
        login("", "demo123")
        // Nothing should happen here. The test waits a fixed 300 ms and idles the main looper so
        // any stray request can settle before it checks that the LiveData was never set.
        Thread.sleep(300)
        shadowOf(activity.mainLooper).idle()
        assertNull(activity.loginViewModel.loginLiveData.value)
        assertTrue(activity.loginAction.isEnabled)
    }

    @Test
    fun wrongPasswordShowsServerMessage() {
        login("demo", "wrong")
        awaitUntil { latestDialogMessage() != null }
        assertEquals("Usuário ou senha inválidos", latestDialogMessage())
        assertTrue(activity.loginAction.isEnabled)
    }

    @Test
    fun rightCredentialsHitTheLicenceCheck() {
        login("demo", "demo123")
        awaitUntil { latestDialogMessage() != null }
        // Valid credentials stop at the licence check, which reports an expired signature with its
        // date; no session is stored and no screen opens.
        assertEquals(activity.getString(R.string.login_expired_signature, "30/06/2025"), latestDialogMessage())
        assertTrue("nothing saved", storedSession().isEmpty())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun unreachableServerShowsNoInternet() {
        // The server is stopped so the request fails at the connection, and it is restarted in
        // finally so the field holds a running server again.
        server.stop()
        try {
            login("demo", "demo123")
            awaitUntil { latestDialogMessage() != null }
            assertEquals(activity.getString(R.string.no_internet_available), latestDialogMessage())
        } finally {
            server = startStandIn()
        }
    }

    @Test
    fun loadingLocksInputsAndSuccessOpensDevices() {
        // Setting the value on the main thread notifies the resumed activity's observers at once,
        // so the inputs can be checked on the next line.
        activity.loginViewModel.loginLiveData.value = LoadingApiResource()
        assertFalse(activity.loginInput.isEnabled)
        assertFalse(activity.passwordInput.isEnabled)
        assertFalse(activity.loginAction.isEnabled)
        assertEquals(activity.getString(R.string.login_loading), activity.loginAction.text.toString())
        assertEquals(View.VISIBLE, activity.loadingIndicator.visibility)

        // Behind the licence check: the result the view model posts once a licence is granted.
        activity.loginViewModel.loginLiveData.value = SuccessApiResource(Unit)
        assertEquals(DevicesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
