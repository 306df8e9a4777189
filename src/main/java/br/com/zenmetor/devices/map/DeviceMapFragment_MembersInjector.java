/*
 * Fills the viewModel field of a DeviceMapFragment. injectMembers takes a value from the stored
 * provider and passes it to the static injectViewModel, which assigns the field directly.
 */
package br.com.zenmetor.devices.map;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceMapFragment_MembersInjector implements MembersInjector<DeviceMapFragment> {
  private final Provider<DeviceMapViewModel> viewModelProvider;

  public DeviceMapFragment_MembersInjector(Provider<DeviceMapViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DeviceMapFragment> create(
      Provider<DeviceMapViewModel> viewModelProvider) {
    return new DeviceMapFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(DeviceMapFragment instance) {
    // Each injection calls the provider again, so reinjecting the same fragment overwrites any
    // earlier view model.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(DeviceMapFragment instance, DeviceMapViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
