package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for TrackingFragment to the dispatching injector.
 */
public class TrackingFragmentInjectorProvider implements Provider<TrackingFragmentInjector.Builder> {

    public final AppComponent component;

    public TrackingFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public TrackingFragmentInjector.Builder get() {
        // Each call makes a new factory bound to this component; null component throws
        // NullPointerException here.
        return component.new TrackingFragmentInjectorFactory(null);
    }
}
