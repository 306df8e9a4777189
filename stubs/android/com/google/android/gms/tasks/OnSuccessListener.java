// Stand-in for Play services tasks (which Robolectric lacks).
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
  void onSuccess(T result);
}
