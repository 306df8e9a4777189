/*
 * Asks the user to re-enter their password before a Command runs, and is meant to be started for a
 * result. The caller builds the launch intent with newIntent, which stores the Command under
 * EXTRA_COMMAND. On confirm, the typed text is compared with the password held by the current
 * Authenticated session from AuthenticationManager. A match returns RESULT_OK with the same
 * Command copied into the result intent, while a mismatch shows an error dialog and keeps the
 * screen open.
 */
package br.com.zenmetor.devices.map.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import br.com.zenmetor.R
import br.com.zenmetor.common.authentication.Authenticated
import br.com.zenmetor.common.authentication.AuthenticationManager
import br.com.zenmetor.common.extensions.dialogWithMessage
import br.com.zenmetor.devices.map.command.Command
import com.google.android.material.textfield.TextInputLayout
import dagger.android.AndroidInjection
import javax.inject.Inject

class AuthenticationConfirmationActivity: AppCompatActivity() {

    @Inject
    internal lateinit var authenticationManager: AuthenticationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate so authenticationManager is set before
        // anything in the activity can use it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_password_confirmation)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        findViewById<Button>(R.id.confirmAction).setOnClickListener {
            val password = findViewById<TextInputLayout>(R.id.passwordInput)
                .editText?.text.toString()

            finishWithPassword(password)
        }
    }

    /**
     * Any menu item, the Up arrow included, closes the screen without setting a result, so the
     * caller sees RESULT_CANCELED.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }

    private fun finishWithPassword(password: String) {
        val authentication = authenticationManager.currentAuthentication()

        // Any state that is not Authenticated fails the check, even if the typed text would match.
        if (authentication is Authenticated && authentication.details.password == password) {
            val intent = Intent()
            intent.putExtra(
                EXTRA_COMMAND,
                this.intent.extras?.getSerializable(EXTRA_COMMAND)
            )
            setResult(RESULT_OK, intent)
            finish()

        } else {
            dialogWithMessage(
                message = getString(R.string.password_confirmation_error)
            )
        }
    }

    companion object {

        const val EXTRA_COMMAND = "command"

        fun newIntent(context: Context, command: Command): Intent {
            val intent = Intent(context, AuthenticationConfirmationActivity::class.java)
            intent.putExtra(EXTRA_COMMAND, command)
            return intent
        }
    }
}
