// Stand-in for the Play services maps SDK (which Robolectric lacks).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
  void onMapReady(GoogleMap googleMap);
}
