// Stand-in for the Play services maps SDK (which Robolectric lacks): a marker on a GoogleMap whose
// info window is the view the map's info-window adapter gives for it.
package com.google.android.gms.maps.model;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {
  private final GoogleMap map;
  private LatLng position;
  private BitmapDescriptor icon;
  private Object tag;
  private View infoWindow;

  public Marker(GoogleMap map, MarkerOptions options) {
    this.map = map;
    this.position = options.getPosition();
    this.icon = options.getIcon();
  }

  public LatLng getPosition() {
    return position;
  }

  public void setPosition(LatLng position) {
    this.position = position;
  }

  public BitmapDescriptor getIcon() {
    return icon;
  }

  public void setIcon(BitmapDescriptor icon) {
    this.icon = icon;
  }

  public Object getTag() {
    return tag;
  }

  public void setTag(Object tag) {
    this.tag = tag;
  }

  public void showInfoWindow() {
    GoogleMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
    if (adapter != null) {
      View frame = adapter.getInfoWindow(this);
      infoWindow = frame != null ? frame : adapter.getInfoContents(this);
    }
  }

  /** The view shown by the last showInfoWindow, or null. */
  public View getInfoWindow() {
    return infoWindow;
  }
}
