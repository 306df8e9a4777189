/*
 * Fills the injected fields of DevicesActivity. injectMembers takes one DeviceListViewModel and
 * one AuthenticationManager from their providers and writes them straight into the activity's
 * fields, so those fields must stay non-private and visible to this package. Each static inject
 * method sets a single field from a value the caller already holds, without using any provider.
 */
package br.com.zenmetor.devices;

import br.com.zenmetor.common.authentication.AuthenticationManager;
import br.com.zenmetor.devices.list.DeviceListViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicesActivity_MembersInjector implements MembersInjector<DevicesActivity> {
    /**
     * The two providers are fixed at construction and queried again on every injection.
     */
    private final Provider<DeviceListViewModel> viewModelProvider;
    private final Provider<AuthenticationManager> authenticationManagerProvider;

    public DevicesActivity_MembersInjector(
            Provider<DeviceListViewModel> viewModelProvider,
            Provider<AuthenticationManager> authenticationManagerProvider) {
            this.viewModelProvider = viewModelProvider;
            this.authenticationManagerProvider = authenticationManagerProvider;
    }

    public static MembersInjector<DevicesActivity> create(
            Provider<DeviceListViewModel> viewModelProvider,
            Provider<AuthenticationManager> authenticationManagerProvider) {
        return new DevicesActivity_MembersInjector(
                viewModelProvider,
                authenticationManagerProvider);
    }

    @Override
    public void injectMembers(DevicesActivity instance) {
        // The view model is assigned before the authentication manager. Both providers are read on
        // every call, so a second injection reassigns both fields.
        instance.viewModel = viewModelProvider.get();
        instance.authenticationManager = authenticationManagerProvider.get();
    }

    public static void injectViewModel(DevicesActivity instance, DeviceListViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectAuthenticationManager(DevicesActivity instance, AuthenticationManager authenticationManager) {
        instance.authenticationManager = authenticationManager;
    }
}
