// Stand-in for Google Mobile Ads (Play services, which Robolectric lacks): no ads are fetched.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
  private MobileAds() {}

  public static void initialize(Context context) {
  }
}
