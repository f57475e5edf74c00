/*
 * Each call to get returns a new AnotherMenuActivity injector factory, created as an inner object
 * of the held AppComponent.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for AnotherMenuActivity to the dispatching injector.
 */
public class AnotherMenuActivityInjectorProvider implements Provider<AnotherMenuActivityInjector.Builder> {

    public final AppComponent component;

    public AnotherMenuActivityInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public AnotherMenuActivityInjector.Builder get() {
        // The qualified new binds the factory to this component, passing null as its argument.
        return component.new AnotherMenuActivityInjectorFactory(null);
    }
}
