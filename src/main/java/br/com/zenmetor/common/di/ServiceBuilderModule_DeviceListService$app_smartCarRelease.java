/*
 * Registers DeviceService for Dagger Android injection by binding its subcomponent factory into
 * the class-keyed injector factory map. The subcomponent lists no modules of its own, so it can
 * satisfy DeviceService's dependencies only from bindings visible through its parent.
 */
package br.com.zenmetor.common.di;

import br.com.zenmetor.devices.domain.DeviceService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ServiceBuilderModule_DeviceListService$app_smartCarRelease.DeviceServiceSubcomponent.class)
public abstract class ServiceBuilderModule_DeviceListService$app_smartCarRelease {
    @Subcomponent
    public interface DeviceServiceSubcomponent extends AndroidInjector<DeviceService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeviceService> {
        }
    }

    private ServiceBuilderModule_DeviceListService$app_smartCarRelease() {
    }

    /**
     * This binding is keyed by DeviceService.class, which must match the type the subcomponent
     * injects.
     */
    @Binds
    @IntoMap
    @ClassKey(DeviceService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceServiceSubcomponent.Factory builder);
}
