/*
 * Gives out a new AppComponent factory for this screen's injector on each get() call, so no
 * factory is shared between calls.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for VehicleCostAddEditDetailActivity to the dispatching injector.
 */
public class VehicleCostAddEditDetailActivityInjectorProvider implements Provider<VehicleCostAddEditDetailActivityInjector.Builder> {

    public final AppComponent component;

    public VehicleCostAddEditDetailActivityInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public VehicleCostAddEditDetailActivityInjector.Builder get() {
        // The component is the inner factory's enclosing instance, so a null component throws
        // here.
        return component.new VehicleCostAddEditDetailActivityInjectorFactory(null);
    }
}
