/*
 * Runs the login screen. A click sends the typed credentials and the save checkbox state to
 * LoginViewModel. Each ApiResource that the view model emits on loginLiveData changes the screen.
 * A loading result locks the form, and a success opens DevicesActivity and closes this screen. An
 * expired signature or any other result unlocks the form, resets the view model and shows a
 * dialog.
 */
package br.com.zenmetor.login

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import br.com.zenmetor.R
import br.com.zenmetor.common.api.response.ApiResource
import br.com.zenmetor.common.api.response.LoadingApiResource
import br.com.zenmetor.common.api.response.SuccessApiResource
import br.com.zenmetor.common.extensions.dialogWithMessage
import br.com.zenmetor.common.extensions.displayString
import br.com.zenmetor.common.extensions.errorDialog
import br.com.zenmetor.devices.DevicesActivity
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_login.*
import javax.inject.Inject

class LoginActivity : AppCompatActivity() {
    @Inject
    internal lateinit var loginViewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before super.onCreate and before anything reads loginViewModel,
        // because that lateinit field stays unset until this call.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login)

        // The activity is the lifecycle owner, so results arrive only while it is active, and null
        // values are ignored.
        loginViewModel.loginLiveData.observe(this, Observer { loginResult ->
            if (loginResult == null) return@Observer

            continueWithResult(loginResult)
        })

        loginAction.setOnClickListener {
            // If either input layout has no EditText, the click does nothing.
            val login = loginInput.editText?.text?.toString() ?: return@setOnClickListener
            val password = passwordInput.editText?.text?.toString() ?: return@setOnClickListener
            // If either field is empty, no request is sent, so the view model only ever gets two
            // non-empty values.
            if (login.isNotEmpty() && password.isNotEmpty()) {
                loginViewModel.login(login, password, saveCredentials.isChecked)
            }
        }
    }

    /**
     * The specific result types are checked first, and any other ApiResource goes to the generic
     * error dialog.
     */
    private fun continueWithResult(apiResource: ApiResource) {
        when (apiResource) {
            is SuccessApiResource<*> -> {
                startActivity(DevicesActivity.newIntent(this))
                // Finishing removes the login screen from the back stack after the device list
                // opens.
                finish()
            }
            is ExpiredSignatureApiResource -> {
                dismissLoadingState()
                // Both failure branches unlock the form and reset the view model before the dialog
                // shows; the success branch does neither, because the activity closes.
                loginViewModel.resetAfterEvent()
                val message = getString(
                    R.string.login_expired_signature,
                    apiResource.expiredAt.displayString
                )
                dialogWithMessage(message)
            }
            is LoadingApiResource -> {
                showLoadingState()
            }
            else -> {
                dismissLoadingState()
                loginViewModel.resetAfterEvent()
                errorDialog(apiResource)
            }
        }
    }

    /**
     * While a request runs, the inputs and the button are disabled so a second login cannot start;
     * dismissLoadingState undoes each of these changes.
     */
    private fun showLoadingState() {
        loadingIndicator.visibility = View.VISIBLE
        loginInput.isEnabled = false
        passwordInput.isEnabled = false
        loginAction.setText(R.string.login_loading)
        loginAction.isEnabled = false
    }

    private fun dismissLoadingState() {
        loadingIndicator.visibility = View.GONE
        loginInput.isEnabled = true
        passwordInput.isEnabled = true
        loginAction.setText(R.string.login_action)
        loginAction.isEnabled = true
    }
}
