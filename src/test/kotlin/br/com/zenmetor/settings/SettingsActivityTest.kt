/*
 * Checks that DeviceSettingsManager reads what the settings screen writes. It reads the defaults
 * first, then the values set through the screen's preference fragment, using a manager built
 * before the changes.
 */
package br.com.zenmetor.settings

import androidx.preference.EditTextPreference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @Test
    fun changedPreferencesAreWhatTheAlertsRead() {
        val manager = DeviceSettingsManager(RuntimeEnvironment.getApplication())
        assertEquals(SettingsData(false, 80, false, false, false, 60), manager.fetchSettings())

        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as PreferenceFragmentCompat
        listOf("speed_alert_activate", "ignition_alert_activate", "sos_alert_activate", "battery_alert_activate").forEach {
            fragment.findPreference<SwitchPreferenceCompat>(it)!!.isChecked = true
        }
        // Text preferences are stored as strings, yet fetchSettings returns 110 and 30 as numbers.
        fragment.findPreference<EditTextPreference>("speed_alert_max")!!.text = "110"
        fragment.findPreference<EditTextPreference>("general_sync_interval")!!.text = "30"

        assertEquals(SettingsData(true, 110, true, true, true, 30), manager.fetchSettings())
        // The same sync value, 30, also comes back from fetchSyncInterval as a Long.
        assertEquals(30L, manager.fetchSyncInterval())
    }
}
