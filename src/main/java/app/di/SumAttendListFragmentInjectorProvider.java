/*
 * Supplies factories for the SumAttendListFragment injector, each created as an inner object of
 * the AppComponent held here.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for SumAttendListFragment to the dispatching injector.
 */
public class SumAttendListFragmentInjectorProvider implements Provider<SumAttendListFragmentInjector.Builder> {

    public final AppComponent component;

    public SumAttendListFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public SumAttendListFragmentInjector.Builder get() {
        // A fresh factory is created per call; if component is null, this line throws
        // NullPointerException.
        return component.new SumAttendListFragmentInjectorFactory(null);
    }
}
