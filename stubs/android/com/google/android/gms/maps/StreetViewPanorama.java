// Stand-in for the Play services maps SDK (which Robolectric lacks): keeps the position asked for.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class StreetViewPanorama {
  private LatLng position;

  public void setPosition(LatLng position) {
    this.position = position;
  }

  public LatLng getPosition() {
    return position;
  }
}
