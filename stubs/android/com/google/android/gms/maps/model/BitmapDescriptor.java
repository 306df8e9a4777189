// Stand-in for the Play services maps SDK (which Robolectric lacks): names the drawable of an icon.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
  private final int resourceId;

  BitmapDescriptor(int resourceId) {
    this.resourceId = resourceId;
  }

  public int getResourceId() {
    return resourceId;
  }
}
