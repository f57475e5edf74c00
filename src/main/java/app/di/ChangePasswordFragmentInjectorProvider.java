/*
 * Creates the factory for the ChangePasswordFragment injector on each request, built from the
 * AppComponent stored at construction.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for ChangePasswordFragment to the dispatching injector.
 */
public class ChangePasswordFragmentInjectorProvider implements Provider<ChangePasswordFragmentInjector.Builder> {

    public final AppComponent component;

    public ChangePasswordFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public ChangePasswordFragmentInjector.Builder get() {
        // A fresh factory is created on every call, and the component is used as its enclosing
        // instance.
        return component.new ChangePasswordFragmentInjectorFactory(null);
    }
}
