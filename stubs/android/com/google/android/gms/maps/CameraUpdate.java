// Stand-in for the Play services maps SDK (which Robolectric lacks): where a camera move goes, as a
// target and zoom, a box with padding, or a zoom step.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
  private final LatLng target;
  private final float zoom;
  private final LatLngBounds bounds;
  private final int padding;
  private final float zoomBy;

  CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding, float zoomBy) {
    this.target = target;
    this.zoom = zoom;
    this.bounds = bounds;
    this.padding = padding;
    this.zoomBy = zoomBy;
  }

  public LatLng getTarget() {
    return target;
  }

  public float getZoom() {
    return zoom;
  }

  public LatLngBounds getBounds() {
    return bounds;
  }

  public int getPadding() {
    return padding;
  }

  public float getZoomBy() {
    return zoomBy;
  }
}
