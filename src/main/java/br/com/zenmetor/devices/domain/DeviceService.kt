/*
 * Runs the device manager inside a foreground service and stops it on request. A start command
 * carrying the stop extra stops the manager and the service; any other command shows the
 * persistent notification and then starts the manager. onDestroy also stops the manager, so it
 * stops however the service ends. newIntent builds both kinds of command.
 */
package br.com.zenmetor.devices.domain

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import br.com.zenmetor.R
import br.com.zenmetor.common.extensions.notificationImportance
import br.com.zenmetor.history.DeviceHistoryActivity

import dagger.android.AndroidInjection

import javax.inject.Inject

class DeviceService : Service() {

    @Inject
    internal lateinit var deviceManager: DeviceManager

    override fun onCreate() {
        // Injection happens before super.onCreate(), so deviceManager is set before any start
        // command reads it.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        if ((intent != null) && (intent.getBooleanExtra(STOP_SERVICE_KEY, false))) {
            // Stop loop and self-service.
            deviceManager.stop()
            stopSelf()
        } else {
            // Start device manager.
            showRunningNotification()
            // The notification is shown first, so the service is in the foreground before the
            // manager's work begins.
            deviceManager.start()
        }

        // After the system kills the service, START_STICKY lets it be recreated and called again,
        // possibly with a null intent, which takes the start branch.
        return START_STICKY
    }

    override fun onDestroy() {
        deviceManager.stop()
        super.onDestroy()
    }

    private fun showRunningNotification() {

        val title = getString(
                R.string.device_list_service_running_title,
                getString(R.string.appName)
        )

        val description = getString(
                R.string.device_list_service_running_message,
                getString(R.string.appName)
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel(
                    "General",
                    getString(R.string.device_list_notification_channel_title),
                    NotificationManager.IMPORTANCE_DEFAULT
            ).also {
                // On API 26+ the "General" channel must exist before the builder below posts to
                // it.
                ContextCompat.getSystemService(this, NotificationManager::class.java)?.createNotificationChannel(it)
            }
        }

        NotificationCompat.Builder(this, "General")
                .setContentTitle(title)
                .setSmallIcon(R.drawable.ic_service_running)
                .setStyle(
                        NotificationCompat.BigTextStyle()
                                .setBigContentTitle(title)
                                .bigText(description)
                )
                .addAction(
                        R.drawable.ic_alert,
                        getText(R.string.device_alert_menu_title),
                        DeviceHistoryActivity.newPendingIntent(this)
                )
                .setTicker(description)
                .setPriority(notificationImportance())
                .build()
                .also {
                    // Uses a fixed resource id, so repeated start commands update the same
                    // notification.
                    startForeground(R.id.device_service_running_notification_id, it)
                }
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Binding is not supported; the service is controlled only through start intents.
        return null
    }

    companion object {

        /**
         * Service configuration to stop.
         */
        private const val STOP_SERVICE_KEY = "stop-me"

        /**
         * Service call helper.
         */
        fun newIntent(context: Context, stop: Boolean): Intent {
            // stop = true builds a stop command; false builds a start command.
            return Intent(context, DeviceService::class.java)
                    .apply {
                        putExtra(STOP_SERVICE_KEY, stop)
                    }
        }
    }
}
