/*
 * Supplies factories for the PasswordSendFragment injector, whose Builder type is declared in
 * app.attendance.core.di rather than this package.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for PasswordSendFragment to the dispatching injector.
 */
public class PasswordSendFragmentInjectorProvider implements Provider<app.attendance.core.di.PasswordSendFragmentInjector.Builder> {

    public final AppComponent component;

    public PasswordSendFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public app.attendance.core.di.PasswordSendFragmentInjector.Builder get() {
        // Each call creates a fresh inner factory of the stored component, with nothing reused
        // between calls.
        return component.new PasswordSendFragmentInjectorFactory(null);
    }
}
