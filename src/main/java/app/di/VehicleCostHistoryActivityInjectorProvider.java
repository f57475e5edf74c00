/*
 * Gives out a new AppComponent factory for this screen's injector on each get() call, never
 * reusing one.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for VehicleCostHistoryActivity to the dispatching injector.
 */
public class VehicleCostHistoryActivityInjectorProvider implements Provider<VehicleCostHistoryActivityInjector.Builder> {

    public final AppComponent component;

    public VehicleCostHistoryActivityInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public VehicleCostHistoryActivityInjector.Builder get() {
        // The component is the inner factory's enclosing instance, so a null component throws
        // here.
        return component.new VehicleCostHistoryActivityInjectorFactory(null);
    }
}
