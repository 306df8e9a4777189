// Stand-in for Play services tasks (which Robolectric lacks): an already finished task that hands
// its result or failure to each listener as it is added.
package com.google.android.gms.tasks;

public final class Task<T> {
  private final T result;
  private final Exception failure;

  private Task(T result, Exception failure) {
    this.result = result;
    this.failure = failure;
  }

  public static <T> Task<T> forResult(T result) {
    return new Task<>(result, null);
  }

  public static <T> Task<T> forFailure(Exception failure) {
    return new Task<>(null, failure);
  }

  public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
    if (failure == null) {
      listener.onSuccess(result);
    }
    return this;
  }

  public Task<T> addOnFailureListener(OnFailureListener listener) {
    if (failure != null) {
      listener.onFailure(failure);
    }
    return this;
  }
}
