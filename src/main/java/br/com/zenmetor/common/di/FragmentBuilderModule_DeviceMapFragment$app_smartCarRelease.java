/*
 * Registers DeviceMapFragment with Dagger Android injection. The fragment's subcomponent factory
 * is bound into a map keyed by the fragment's class, and each subcomponent built from that factory
 * injects one fragment using DeviceMapModule bindings.
 */
package br.com.zenmetor.common.di;

import br.com.zenmetor.devices.map.DeviceMapFragment;
import br.com.zenmetor.devices.map.DeviceMapModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilderModule_DeviceMapFragment$app_smartCarRelease.DeviceMapFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_DeviceMapFragment$app_smartCarRelease {

    /**
     * The private constructor keeps the module from being instantiated, because only its
     * annotations and abstract bindings are used.
     */
    private FragmentBuilderModule_DeviceMapFragment$app_smartCarRelease() {
    }

    /**
     * The ClassKey is the key the dispatching injector looks up for a DeviceMapFragment instance.
     */
    @Binds
    @IntoMap
    @ClassKey(DeviceMapFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceMapFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = DeviceMapModule.class)
    public interface DeviceMapFragmentSubcomponent extends AndroidInjector<DeviceMapFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeviceMapFragment> {
        }
    }
}
