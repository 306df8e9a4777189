// Stand-in for the Play services maps SDK (which Robolectric lacks).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
  private CameraUpdateFactory() {}

  public static CameraUpdate zoomIn() {
    return new CameraUpdate(null, 0f, null, 0, 1f);
  }

  public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
    return new CameraUpdate(target, zoom, null, 0, 0f);
  }

  public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
    return new CameraUpdate(null, 0f, bounds, padding, 0f);
  }
}
