/*
 * Checks the login rules apart from the screen. LoginResponseParser turns a LoginResponse into
 * details or an exception. AuthenticationManager restores a session from the user_session
 * preferences only when every key is present and not expired. postError maps exceptions to
 * ApiResource types. complete is the one fully valid response, and each failure case alters it
 * with copy.
 */
package br.com.zenmetor.login

import android.content.Context
import androidx.lifecycle.MutableLiveData
import br.com.zenmetor.common.api.exception.NiceErrorException
import br.com.zenmetor.common.api.exception.PropertyMissingException
import br.com.zenmetor.common.api.response.ApiResource
import br.com.zenmetor.common.api.response.DeviceErrorApiResource
import br.com.zenmetor.common.api.response.ServerErrorApiResource
import br.com.zenmetor.common.api.response.UserErrorApiResource
import br.com.zenmetor.common.authentication.Authenticated
import br.com.zenmetor.common.authentication.AuthenticationManager
import br.com.zenmetor.common.authentication.Unauthenticated
import br.com.zenmetor.common.extensions.getStringValue
import br.com.zenmetor.common.extensions.postError
import br.com.zenmetor.storeSession
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class LoginRulesTest {

    /**
     * Constructor order is error, message, appKey, password, login, expiration, as the copy calls
     * and the field check below show; expiration is written year-month-day.
     */
    private val complete = LoginResponse(false, null, "KEY", "secret", "demo", "2030-01-31")

    /**
     * fail throws AssertionError, an Error rather than an Exception, so it escapes the catch and
     * fails the test. The throw after it only gives the try branch type Nothing, so the whole
     * expression is an Exception.
     */
    private fun parseFails(response: LoginResponse): Exception =
        try {
            LoginResponseParser.extractResponse(response)
            fail("parsed $response")
            throw AssertionError()
        } catch (e: Exception) {
            e
        }

    @Test
    fun parserTakesEveryFieldOrFails() {
        // getStringValue formats the parsed expiration back into the same string, so the round
        // trip checks the date format.
        val details = LoginResponseParser.extractResponse(complete)
        assertEquals(listOf("KEY", "demo", "secret", "2030-01-31"),
            listOf(details.appKey, details.login, details.password, details.expiration.getStringValue()))

        // error true with a message becomes a NiceErrorException carrying that message. Without a
        // message, or with any required field null or the expiration in day/month/year form, the
        // parser throws PropertyMissingException.
        assertEquals("bad", (parseFails(complete.copy(error = true, message = "bad")) as NiceErrorException).niceMessage)
        assertTrue(parseFails(complete.copy(error = true)) is PropertyMissingException)
        listOf(complete.copy(appKey = null), complete.copy(password = null), complete.copy(login = null),
            complete.copy(expiration = null), complete.copy(expiration = "31/01/2030")).forEach {
            assertTrue("$it", parseFails(it) is PropertyMissingException)
        }
    }

    @Test
    fun sessionRestoresOnlyWhenCompleteAndUnexpired() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("user_session", Context.MODE_PRIVATE)
        // Each check builds a new manager over the current preferences; with nothing stored, the
        // session is Unauthenticated.
        assertTrue(AuthenticationManager(app).currentAuthentication() is Unauthenticated)

        storeSession(remember = true)
        assertEquals(true, (AuthenticationManager(app).currentAuthentication() as Authenticated).remember)
        storeSession(remember = false)
        assertEquals(false, (AuthenticationManager(app).currentAuthentication() as Authenticated).remember)

        // Removing only password-key is enough to drop the whole session.
        prefs.edit().remove("password-key").commit()
        assertTrue(AuthenticationManager(app).currentAuthentication() is Unauthenticated)

        storeSession()
        // An expiration one day (86,400,000 ms) in the past also gives Unauthenticated.
        prefs.edit().putString("expiration-key", Date(System.currentTimeMillis() - 86_400_000).getStringValue()).commit()
        assertTrue(AuthenticationManager(app).currentAuthentication() is Unauthenticated)

        storeSession()
        val manager = AuthenticationManager(app)
        assertTrue(manager.currentAuthentication() is Authenticated)
        // clearAuthentication also deletes app-key from the preferences.
        manager.clearAuthentication()
        assertTrue(manager.currentAuthentication() is Unauthenticated)
        assertFalse(prefs.contains("app-key"))
    }

    @Test
    fun postErrorMapsExceptionsToResources() {
        // Idling the main looper delivers a value posted to the main thread before it is read;
        // value!! fails the test if nothing arrived.
        fun mapped(e: Throwable): ApiResource {
            val liveData = MutableLiveData<ApiResource>()
            liveData.postError(e)
            shadowOf(RuntimeEnvironment.getApplication().mainLooper).idle()
            return liveData.value!!
        }
        val http = HttpException(Response.error<Any>(500, "".toResponseBody(null)))
        assertTrue(mapped(PropertyMissingException("x")) is ServerErrorApiResource)
        assertTrue(mapped(http) is ServerErrorApiResource)
        assertTrue(mapped(NiceErrorException("x")) is UserErrorApiResource)
        assertTrue(mapped(IOException("offline")) is DeviceErrorApiResource)
    }
}
