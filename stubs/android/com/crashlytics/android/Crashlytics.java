// Stand-in for Crashlytics (not served by any registry): exceptions are written to the local log.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
  public static final String TAG = "Crashlytics";

  public static void logException(Throwable throwable) {
    // Real Crashlytics records this as a non-fatal report; this stub only logs it.
    Log.e(TAG, "logged exception", throwable);
  }
}
