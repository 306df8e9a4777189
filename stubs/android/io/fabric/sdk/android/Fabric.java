// Stand-in for Fabric's crash-reporting SDK (not served by any registry): starting it only logs locally.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public final class Fabric {
  private Fabric() {}

  public static void with(Context context, Kit... kits) {
    Log.i("Fabric", "started with " + kits.length + " kit(s), reporting locally");
  }
}
