/*
 * Creates the factory for the LeaveDetailActivity injector on request, tied to the AppComponent
 * kept since construction.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for LeaveDetailActivity to the dispatching injector.
 */
public class LeaveDetailActivityInjectorProvider implements Provider<LeaveDetailActivityInjector.Builder> {

    public final AppComponent component;

    public LeaveDetailActivityInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public LeaveDetailActivityInjector.Builder get() {
        // Nothing is cached here; each call makes a new factory enclosed by the same component.
        return component.new LeaveDetailActivityInjectorFactory(null);
    }
}
