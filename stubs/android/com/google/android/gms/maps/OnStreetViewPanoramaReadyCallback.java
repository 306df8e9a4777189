// Stand-in for the Play services maps SDK (which Robolectric lacks).
package com.google.android.gms.maps;

public interface OnStreetViewPanoramaReadyCallback {
  void onStreetViewPanoramaReady(StreetViewPanorama panorama);
}
