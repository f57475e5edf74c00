/*
 * Gives out a new AppComponent factory for this screen's injector on each get() call.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for VehicleCostActivity to the dispatching injector.
 */
public class VehicleCostActivityInjectorProvider implements Provider<VehicleCostActivityInjector.Builder> {

    public final AppComponent component;

    public VehicleCostActivityInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public VehicleCostActivityInjector.Builder get() {
        // The component is the inner factory's enclosing instance, so a null component throws
        // here.
        return component.new VehicleCostActivityInjectorFactory(null);
    }
}
