// Stand-in for the Play services maps SDK (which Robolectric lacks): the points of a line.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
  private final List<LatLng> points = new ArrayList<>();

  public PolylineOptions add(LatLng point) {
    points.add(point);
    return this;
  }

  public PolylineOptions addAll(Iterable<LatLng> newPoints) {
    for (LatLng point : newPoints) {
      points.add(point);
    }
    return this;
  }

  public List<LatLng> getPoints() {
    return points;
  }
}
