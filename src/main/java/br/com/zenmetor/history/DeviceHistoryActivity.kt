/*
 * Shows the stored device history in a list and lets the user clear it. onCreate injects the view
 * model, sets up the list with a DeviceListAdapter and then observes the view model's history
 * LiveData. Each emission is handed to the adapter and decides whether an indefinite snackbar
 * saying the history is empty should be showing. The menu's clear item asks the view model to
 * delete the history. The home item navigates up to the parent.
 */
package br.com.zenmetor.history

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.zenmetor.R
import br.com.zenmetor.common.database.device.DeviceAndHistory
import br.com.zenmetor.common.extensions.navigateUpToParent
import br.com.zenmetor.devices.list.DeviceListAdapter
import com.google.android.material.snackbar.Snackbar
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_device_history.*
import javax.inject.Inject

class DeviceHistoryActivity : AppCompatActivity() {

    companion object {

        /**
         * Wraps newIntent in a PendingIntent with request code 1 and no flags.
         */
        fun newPendingIntent(context: Context): PendingIntent {
            return PendingIntent.getActivity(context, 1, newIntent(context), 0)
        }

        fun newIntent(context: Context): Intent {
            return Intent(context, DeviceHistoryActivity::class.java)
        }
    }

    @Inject
    internal lateinit var viewModel: DeviceHistoryViewModel

    /**
     * Built on first use because historyList exists only after setContentView, and one instance is
     * kept so that later show and dismiss calls act on the same bar.
     */
    private val noDataSnackbar: Snackbar by lazy {
        Snackbar.make(historyList, R.string.device_history_empty_message, Snackbar.LENGTH_INDEFINITE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModel is set before the observer below reads
        // it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_history)
        historyList.layoutManager = LinearLayoutManager(this)
        historyList.adapter = DeviceListAdapter()

        viewModel.historyResult.observe(this, Observer { deviceAndHistory: List<DeviceAndHistory> ->
            (historyList.adapter as DeviceListAdapter).submitList(deviceAndHistory)

            // The isShownOrQueued checks keep repeated empty or non-empty emissions from showing
            // the bar twice or dismissing it when it is already gone.
            if (deviceAndHistory.isEmpty()) {
                if (noDataSnackbar.isShownOrQueued.not()) {
                    noDataSnackbar.show()
                }
            } else {
                if (noDataSnackbar.isShownOrQueued) {
                    noDataSnackbar.dismiss()
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_device_history_activity, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // A null item matches no branch and falls through to the default handling.
        return when (item?.itemId) {
            android.R.id.home -> {
                navigateUpToParent()
                true
            }
            R.id.clear -> {
                viewModel.clearHistory()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
