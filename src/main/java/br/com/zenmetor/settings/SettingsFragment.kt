/*
 * Shows the alert preferences from an XML resource. rootKey selects which screen in it to show.
 */
package br.com.zenmetor.settings

import android.os.Bundle

import androidx.preference.PreferenceFragmentCompat

import br.com.zenmetor.R

class SettingsFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.alert_preferences, rootKey)
    }
}
