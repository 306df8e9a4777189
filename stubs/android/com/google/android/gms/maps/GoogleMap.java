// Stand-in for the Play services maps SDK (which Robolectric lacks): draws nothing and keeps what
// it was asked to show (map type, traffic, my-location, info-window adapter, markers, polylines and
// the last camera update).
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
  public static final int MAP_TYPE_NORMAL = 1;
  public static final int MAP_TYPE_SATELLITE = 2;


  public interface InfoWindowAdapter {
    View getInfoWindow(Marker marker);

    View getInfoContents(Marker marker);
  }

  private int mapType = MAP_TYPE_NORMAL;
  private boolean trafficEnabled;
  private boolean myLocationEnabled;
  private InfoWindowAdapter infoWindowAdapter;
  private CameraUpdate cameraUpdate;
  private final List<Marker> markers = new ArrayList<>();
  private final List<PolylineOptions> polylines = new ArrayList<>();

  public int getMapType() {
    return mapType;
  }

  public void setMapType(int mapType) {
    this.mapType = mapType;
  }

  public boolean isTrafficEnabled() {
    return trafficEnabled;
  }

  public void setTrafficEnabled(boolean enabled) {
    this.trafficEnabled = enabled;
  }

  public boolean isMyLocationEnabled() {
    return myLocationEnabled;
  }

  public void setMyLocationEnabled(boolean enabled) {
    this.myLocationEnabled = enabled;
  }

  public InfoWindowAdapter getInfoWindowAdapter() {
    return infoWindowAdapter;
  }

  public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    this.infoWindowAdapter = adapter;
  }

  public Marker addMarker(MarkerOptions options) {
    Marker marker = new Marker(this, options);
    markers.add(marker);
    return marker;
  }

  public void addPolyline(PolylineOptions options) {
    polylines.add(options);
  }

  public void moveCamera(CameraUpdate update) {
    this.cameraUpdate = update;
  }

  public List<Marker> getMarkers() {
    return markers;
  }

  public List<PolylineOptions> getPolylines() {
    return polylines;
  }

  public CameraUpdate getCameraUpdate() {
    return cameraUpdate;
  }
}
