/*
 * Fills the viewModel field of a DeviceHistoryActivity. injectMembers draws a
 * DeviceHistoryViewModel from the stored provider and passes it to the static injectViewModel,
 * which assigns it directly.
 */
package br.com.zenmetor.history;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceHistoryActivity_MembersInjector implements MembersInjector<DeviceHistoryActivity> {
  private final Provider<DeviceHistoryViewModel> viewModelProvider;

  public DeviceHistoryActivity_MembersInjector(
      Provider<DeviceHistoryViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DeviceHistoryActivity> create(
      Provider<DeviceHistoryViewModel> viewModelProvider) {
    return new DeviceHistoryActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(DeviceHistoryActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(DeviceHistoryActivity instance,
      DeviceHistoryViewModel viewModel) {
    // This is a plain assignment with no null check, and it replaces whatever the field held
    // before.
    instance.viewModel = viewModel;
  }
}
