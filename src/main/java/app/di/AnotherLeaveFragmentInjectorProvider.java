/*
 * Each call to get returns a new AnotherLeaveFragment injector factory, created as an inner object
 * of the held AppComponent.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for AnotherLeaveFragment to the dispatching injector.
 */
public class AnotherLeaveFragmentInjectorProvider implements Provider<AnotherLeaveFragmentInjector.Builder> {

    public final AppComponent component;

    public AnotherLeaveFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public AnotherLeaveFragmentInjector.Builder get() {
        // The qualified new binds the factory to this component, passing null as its argument.
        return component.new AnotherLeaveFragmentInjectorFactory(null);
    }
}
