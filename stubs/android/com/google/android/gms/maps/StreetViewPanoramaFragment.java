// Stand-in for the Play services maps SDK (which Robolectric lacks): a platform fragment with an
// empty view over one StreetViewPanorama.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class StreetViewPanoramaFragment extends Fragment {
  private final StreetViewPanorama panorama = new StreetViewPanorama();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = new View(inflater.getContext());
    view.setBackgroundColor(Color.rgb(0xD8, 0xE0, 0xE8));
    return view;
  }

  public void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback callback) {
    callback.onStreetViewPanoramaReady(panorama);
  }
}
