/*
 * Provides Android helpers for showing error and message dialogs, loading remote images into
 * views, choosing a notification importance for the running version and handling Up navigation.
 * errorDialog picks a message from the ApiResource subtype and passes it to dialogWithMessage,
 * which shows the text with one close button.
 */
package br.com.zenmetor.common.extensions

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.TaskStackBuilder
import android.content.Context
import android.os.Build
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.NavUtils

import br.com.zenmetor.R
import br.com.zenmetor.common.api.response.ApiResource
import br.com.zenmetor.common.api.response.DeviceErrorApiResource
import br.com.zenmetor.common.api.response.ServerErrorApiResource
import br.com.zenmetor.common.api.response.UserErrorApiResource

import com.squareup.picasso.Picasso

fun Context.errorDialog(apiResource: ApiResource) {
    // Only user errors show their own message; device and server errors use fixed strings, and any
    // other subtype gets the generic text.
    val errorMessage = when (apiResource) {
        is DeviceErrorApiResource -> this.getString(R.string.no_internet_available)
        is ServerErrorApiResource -> this.getString(R.string.server_error)
        is UserErrorApiResource -> apiResource.error.niceMessage
        else -> this.getString(R.string.generic_error)
    }

    dialogWithMessage(errorMessage)
}

fun Context.dialogWithMessage(message: String) {
    AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(R.string.common_close, null)
        .show()
}

fun ImageView.setImageUrl(url: String?, placeHolder: Int = R.drawable.no_image) {
    Picasso.get()
        .load(url)
        .placeholder(placeHolder)
        .into(this)
}

fun notificationImportance(): Int = when {
    // N and newer use the NotificationManager constant; older versions use the Notification
    // priority constant.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> NotificationManager.IMPORTANCE_DEFAULT
    else -> Notification.PRIORITY_DEFAULT
}

fun Activity.navigateUpToParent() {
    // Nothing happens when the activity declares no parent.
    NavUtils.getParentActivityIntent(this)?.let { upIntent ->
        if (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot) {
            TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(upIntent)
                .startActivities()
        } else {
            NavUtils.navigateUpTo(this, upIntent)
        }
    }
}
