/*
 * Each call to get returns a new AnotherLeaveDetailFragment injector factory, built as an inner
 * object of the held AppComponent.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for AnotherLeaveDetailFragment to the dispatching injector.
 */
public class AnotherLeaveDetailFragmentInjectorProvider implements Provider<AnotherLeaveDetailFragmentInjector.Builder> {

    public final AppComponent component;

    public AnotherLeaveDetailFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public AnotherLeaveDetailFragmentInjector.Builder get() {
        // The qualified new ties the factory to this component instance, with null as its only
        // argument.
        return component.new AnotherLeaveDetailFragmentInjectorFactory(null);
    }
}
