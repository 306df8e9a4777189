/*
 * Activity that shows the settings layout. Callers open it through the Intent that newIntent
 * builds.
 */
package br.com.zenmetor.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import br.com.zenmetor.R

class SettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_settings)
    }

    companion object {
        /**
         * Builds an explicit Intent to this activity from any Context.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, SettingsActivity::class.java)
        }
    }
}
