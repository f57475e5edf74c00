/*
 * Supplies factories for the SumAttendDetailFragment injector, each created as an inner object of
 * the AppComponent held here.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for SumAttendDetailFragment to the dispatching injector.
 */
public class SumAttendDetailFragmentInjectorProvider implements Provider<SumAttendDetailFragmentInjector.Builder> {

    public final AppComponent component;

    public SumAttendDetailFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public SumAttendDetailFragmentInjector.Builder get() {
        // Nothing is cached here; each call creates a new factory enclosed by the stored
        // component.
        return component.new SumAttendDetailFragmentInjectorFactory(null);
    }
}
