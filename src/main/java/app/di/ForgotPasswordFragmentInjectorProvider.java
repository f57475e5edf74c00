/*
 * Supplies factories for the ForgotPasswordFragment injector, each bound to the AppComponent
 * passed to the constructor.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for ForgotPasswordFragment to the dispatching injector.
 */
public class ForgotPasswordFragmentInjectorProvider implements Provider<ForgotPasswordFragmentInjector.Builder> {

    public final AppComponent component;

    public ForgotPasswordFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public ForgotPasswordFragmentInjector.Builder get() {
        // The factory is an inner object of component, so it is created fresh on every call rather
        // than cached.
        return component.new ForgotPasswordFragmentInjectorFactory(null);
    }
}
