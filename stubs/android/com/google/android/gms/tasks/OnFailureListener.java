// Stand-in for Play services tasks (which Robolectric lacks).
package com.google.android.gms.tasks;

public interface OnFailureListener {
  void onFailure(Exception e);
}
