/*
 * Registers DeviceListFragment with Dagger Android injection. The fragment's subcomponent factory
 * is bound into a map keyed by the fragment's class, and each subcomponent built from that factory
 * injects one fragment using DeviceListModule bindings.
 */
package br.com.zenmetor.common.di;

import br.com.zenmetor.devices.list.DeviceListFragment;
import br.com.zenmetor.devices.list.DeviceListModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilderModule_DeviceListFragment$app_smartCarRelease.DeviceListFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_DeviceListFragment$app_smartCarRelease {

    /**
     * The private constructor keeps the module from being instantiated, because only its
     * annotations and abstract bindings are used.
     */
    private FragmentBuilderModule_DeviceListFragment$app_smartCarRelease() {
    }

    /**
     * The ClassKey is the key the dispatching injector looks up for a DeviceListFragment instance.
     */
    @Binds
    @IntoMap
    @ClassKey(DeviceListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceListFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = DeviceListModule.class)
    public interface DeviceListFragmentSubcomponent extends AndroidInjector<DeviceListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeviceListFragment> {
        }
    }
}
