// Stand-in for Google Mobile Ads (Play services, which Robolectric lacks): an empty banner that
// remembers the last request it was asked to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
  private AdRequest lastRequest;

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void loadAd(AdRequest request) {
    lastRequest = request;
  }

  public AdRequest getLastRequest() {
    return lastRequest;
  }
}
