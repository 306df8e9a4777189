package br.com.zenmetor

import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import br.com.zenmetor.common.authentication.AuthenticationDetails
import br.com.zenmetor.common.authentication.AuthenticationManager
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.TrackingServer
import java.nio.file.Paths
import java.util.Date

/** Starts the stand-in server in stubs/ and points the app at it, as the start command does. */
fun startStandIn(directions: Boolean = false): TrackingServer =
    TrackingServer(Paths.get("stubs/server/standin/tracking-data.json")).apply {
        start(0, if (directions) Paths.get(System.getProperty("standin.keyStore")) else null)
        System.setProperty("api.baseUrl", "http://127.0.0.1:${port()}/api/v1/")
    }

/** Runs the main looper until [condition] holds, giving background work up to [seconds] to post. */
fun awaitUntil(seconds: Int = 10, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) fail("condition not met in $seconds s")
        Thread.sleep(20)
    }
}

/** Room refuses the main thread, which is the test thread under Robolectric. */
fun <T> offMainThread(block: () -> T): T {
    var result: Result<T>? = null
    Thread { result = runCatching(block) }.apply { start(); join() }
    return result!!.getOrThrow()
}

fun latestDialogMessage(): String? =
    ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** Begins behind the licence check: the test's own call stores a session, as a granted login would. */
fun storeSession(remember: Boolean = true, password: String = "demo123"): AuthenticationDetails =
    AuthenticationDetails("KEY-DEMO-7F3A", Date(System.currentTimeMillis() + 30L * 86_400_000), "demo", password).also {
        AuthenticationManager(RuntimeEnvironment.getApplication()).saveCredentials(it, remember)
    }
