/*
 * Gives out a new AppComponent factory for this screen's injector on each get() call, so no
 * factory is shared between calls.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for VehicleServiceAddEditDetailActivity to the dispatching injector.
 */
public class VehicleServiceAddEditDetailActivityInjectorProvider implements Provider<VehicleServiceAddEditDetailActivityInjector.Builder> {

    public final AppComponent component;

    public VehicleServiceAddEditDetailActivityInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public VehicleServiceAddEditDetailActivityInjector.Builder get() {
        // The component is the inner factory's enclosing instance, so a null component throws
        // here.
        return component.new VehicleServiceAddEditDetailActivityInjectorFactory(null);
    }
}
