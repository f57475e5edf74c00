/*
 * Supplies factories for the CheckOutConfirmFragment injector, each created as an inner object of
 * the AppComponent held here.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for CheckOutConfirmFragment to the dispatching injector.
 */
public class CheckOutConfirmFragmentInjectorProvider implements Provider<CheckOutConfirmFragmentInjector.Builder> {

    public final AppComponent component;

    public CheckOutConfirmFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public CheckOutConfirmFragmentInjector.Builder get() {
        // A new factory is created per call; if component is null, the qualified creation throws
        // NullPointerException.
        return component.new CheckOutConfirmFragmentInjectorFactory(null);
    }
}
