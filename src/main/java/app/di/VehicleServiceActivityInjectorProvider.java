/*
 * Gives out a new AppComponent factory for this screen's injector on each get() call.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for VehicleServiceActivity to the dispatching injector.
 */
public class VehicleServiceActivityInjectorProvider implements Provider<VehicleServiceActivityInjector.Builder> {

    public final AppComponent component;

    public VehicleServiceActivityInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public VehicleServiceActivityInjector.Builder get() {
        // The component is the inner factory's enclosing instance, so a null component throws
        // here.
        return component.new VehicleServiceActivityInjectorFactory(null);
    }
}
