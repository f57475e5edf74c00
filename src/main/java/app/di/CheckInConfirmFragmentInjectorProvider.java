/*
 * Supplies factories for the CheckInConfirmFragment injector, each created as an inner object of
 * the AppComponent held here.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for CheckInConfirmFragment to the dispatching injector.
 */
public class CheckInConfirmFragmentInjectorProvider implements Provider<CheckInConfirmFragmentInjector.Builder> {

    /**
     * Fixed at construction; every factory returned by get() shares this one component as its
     * enclosing instance.
     */
    public final AppComponent component;

    public CheckInConfirmFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public CheckInConfirmFragmentInjector.Builder get() {
        return component.new CheckInConfirmFragmentInjectorFactory(null);
    }
}
