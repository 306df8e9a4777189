/*
 * Polls the API for the device list on a repeating schedule with GlobalScope coroutines. Each
 * fetch first logs in again with the stored credentials to check the license expiration, then
 * hands the devices, or any error, to the post-processor. start() clears any previous loop and
 * fetches at once; stop() cancels both the running fetch and the pending wait. The two volatile
 * job fields are the only state shared between callers and the coroutines.
 */
package br.com.zenmetor.devices.domain

import br.com.zenmetor.common.api.MainApi
import br.com.zenmetor.common.authentication.Authenticated
import br.com.zenmetor.common.authentication.AuthenticationManager
import br.com.zenmetor.common.extensions.isExpirationDateValid
import br.com.zenmetor.login.LoginResponseParser
import br.com.zenmetor.settings.DeviceSettingsManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceManager(
    private val mainApi: MainApi,
    private val devicePostProcessorManager: DevicePostProcessorManager,
    private val deviceSettingsManager: DeviceSettingsManager,
    private val authenticationManager: AuthenticationManager
) {
    // Set from the main thread and from the polling coroutines.
    @Volatile private var currentJob: Job? = null
    /**
     * The delay-then-refetch coroutine; null when no wait is scheduled.
     */
    @Volatile private var awaitingJob: Job? = null

    fun start() {
        // Stopping first clears both jobs, so fetchDevices is not blocked by an old running or
        // cancelled job.
        stop()
        startPollingForDevices()
    }

    fun stop() {
        currentJob?.cancel()
        awaitingJob?.cancel()

        // Clearing matters because fetchDevices refuses to start while currentJob reports
        // cancelled, so a cancelled job left here would block the next start.
        awaitingJob = null
        currentJob = null
    }

    private fun startPollingForDevices() {
        fetchDevices()
        // Polling chains itself: each fetch, finished or failed, schedules the next after the sync
        // interval, so at most one request runs at a time. A fetch cancelled by stop() schedules
        // none, so polling ends there and a restart does not chain a second loop.
        currentJob?.invokeOnCompletion {
            if (it !is CancellationException) delayedCall()
        }
    }

    private fun delayedCall() {
        awaitingJob = GlobalScope.launch {
            val interval = deviceSettingsManager.fetchSyncInterval()
            // The interval is in seconds, so 30 becomes 30000 ms.
            val delay = TimeUnit.SECONDS.toMillis(interval)
            delay(delay)
            startPollingForDevices()
        }
    }

    private fun fetchDevices() {
        // A null job counts as neither active nor cancelled, so the first fetch always launches.
        val isActive = currentJob?.isActive ?: false
        val isCancelled = currentJob?.isCancelled ?: false

        if (isActive || isCancelled) {
            return
        }
        currentJob = GlobalScope.launch {
            try {
                // An expired license goes through the same error path as a network failure.
                if (!checkLicense()) throw LicenseExpiredException()

                val response = mainApi.devices()
                devicePostProcessorManager.postProcessDevices(response.devices)
            } catch (ex: Exception) {
                devicePostProcessorManager.postProcessError(ex)
            }
        }
    }

    private suspend fun checkLicense(): Boolean {
       val authentication =  authenticationManager.currentAuthentication()
       // Without stored authentication the license counts as invalid and no network call is made.
       if (authentication !is Authenticated) return false

        val login = authentication.details.login
        val password = authentication.details.password

        // This call is outside the try below, so its failure reaches fetchDevices' catch instead
        // of returning false.
        val response = mainApi.login(login, password)

        return try {
            val loginResponse = LoginResponseParser.extractResponse(response)
            val isAuthenticated = loginResponse.expiration.isExpirationDateValid()
            if (!isAuthenticated) {
                // Stored authentication is cleared only for a past expiration; a parse failure
                // returns false but keeps it.
                authenticationManager.clearAuthentication()
            }

            isAuthenticated
        } catch (ex: Exception) {
            false
        }
    }
}
