package br.com.zenmetor

import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.LiveData
import br.com.zenmetor.common.api.MainApi
import br.com.zenmetor.common.authentication.AuthenticationDetails
import br.com.zenmetor.common.authentication.AuthenticationManager
import br.com.zenmetor.common.database.device.DeviceDao
import br.com.zenmetor.common.database.device.DeviceHistoryDao
import br.com.zenmetor.common.database.device.DeviceNotificationDao
import br.com.zenmetor.devices.domain.DevicePostProcessorManager
import br.com.zenmetor.devices.domain.DeviceService
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.junit.AfterClass
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.TrackingServer
import java.nio.file.Paths
import java.util.Date

/** Starts the stand-in server in stubs/ (Directions on 443 too) and points the app at it, as the start command does. */
fun startStandIn(): TrackingServer =
    TrackingServer(Paths.get("stubs/server/standin/tracking-data.json")).apply {
        // Port 0 lets the system pick a free port, and port() reads it back for the base URL.
        start(0, Paths.get(System.getProperty("standin.keyStore")))
        // Set before any app is created, so the app's API base URL comes from this property.
        System.setProperty("api.baseUrl", "http://127.0.0.1:${port()}/api/v1/")
    }

/** A test class that reaches the stand-in server: one server for the class, started before any app is created. */
abstract class StandInTest {
    companion object {
        lateinit var server: TrackingServer

        @BeforeClass @JvmStatic fun startServer() { server = startStandIn() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}

/** Android creates the manifest's content providers (Picasso's) before the app runs; Robolectric leaves it to the host. */
fun installManifestProviders() {
    Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java, "br.com.zenmetor.com.squareup.picasso")
}

/** Runs the main looper until [condition] holds, giving background work up to [seconds] to post. */
fun awaitUntil(seconds: Int = 10, condition: () -> Boolean) {
    // seconds * 1000L is computed as a Long, so large timeouts do not overflow Int.
    val end = System.currentTimeMillis() + seconds * 1000L
    val looper = shadowOf(Looper.getMainLooper())
    while (true) {
        // task by task, so a main thread that never goes idle fails here instead of hanging
        while (!looper.isIdle && System.currentTimeMillis() < end) looper.runOneTask()
        if (condition()) return
        // The deadline is checked only after the condition, so a condition that holds at the
        // deadline still passes.
        if (System.currentTimeMillis() > end) fail("condition not met in $seconds s")
        Thread.sleep(20)
    }
}

/** Room refuses the main thread, which is the test thread under Robolectric. */
fun <T> offMainThread(block: () -> T): T {
    var result: Result<T>? = null
    // join() waits for the thread to finish, so result is set by the time it is read. runCatching
    // carries any exception back, and getOrThrow rethrows it on the test thread.
    Thread { result = runCatching(block) }.apply { start(); join() }
    return result!!.getOrThrow()
}

/**
 * Returns the latest dialog's message text, or null when no dialog is showing or it has no
 * standard message view.
 */
fun latestDialogMessage(): String? =
    ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** Begins behind the licence check: the test's own call stores a session, as a granted login would. */
fun storeSession(remember: Boolean = true, password: String = "demo123"): AuthenticationDetails =
    AuthenticationDetails("KEY-DEMO-7F3A", Date(System.currentTimeMillis() + 30L * 86_400_000), "demo", password).also {
        AuthenticationManager(RuntimeEnvironment.getApplication()).saveCredentials(it, remember)
    }

/** Waits for the first value of a LiveData, observing it as a screen would. */
fun <T> LiveData<T>.awaitValue(accept: (T) -> Boolean = { true }): T {
    var latest: T? = null
    val observer = androidx.lifecycle.Observer<T> { latest = it }
    observeForever(observer)
    try {
        // Only a non-null value that accept allows ends the wait. The finally removes the observer
        // even when the wait fails.
        awaitUntil { latest?.let(accept) == true }
        return latest!!
    } finally {
        removeObserver(observer)
    }
}

/**
 * The app's own polling pieces, as its Dagger graph hands them to DeviceService: the singleton
 * DeviceManager with its MainApi and DevicePostProcessorManager, over the app's one database.
 */
class AppGraph {
    /**
     * Only create() runs; the service is never started.
     */
    val service: DeviceService = Robolectric.buildService(DeviceService::class.java).create().get()
    /**
     * These lookups go by private field name, so renaming a field breaks them at run time, not at
     * compile time.
     */
    val mainApi: MainApi = field(service.deviceManager, "mainApi")
    val postProcessor: DevicePostProcessorManager = field(service.deviceManager, "devicePostProcessorManager")
    val deviceDao: DeviceDao = field(postProcessor, "deviceDao")
    val notificationDao: DeviceNotificationDao = field(postProcessor, "deviceNotificationDao")
    val historyDao: DeviceHistoryDao = field(postProcessor, "deviceHistoryDao")

    /** The steps after the licence check: the stand-in's devices through the post processor. */
    fun pollBehindLicence() = offMainThread { runBlocking { postProcessor.postProcessDevices(mainApi.devices().devices) } }

    @Suppress("UNCHECKED_CAST")
    private fun <T> field(owner: Any, name: String): T =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T
}

/** The map the device map screen draws on: the stand-in GoogleMap behind its SupportMapFragment. */
fun br.com.zenmetor.devices.map.DeviceMapFragment.googleMap(): com.google.android.gms.maps.GoogleMap {
    var map: com.google.android.gms.maps.GoogleMap? = null
    (childFragmentManager.findFragmentById(R.id.mapFragment) as com.google.android.gms.maps.SupportMapFragment).getMapAsync { map = it }
    return map!!
}
