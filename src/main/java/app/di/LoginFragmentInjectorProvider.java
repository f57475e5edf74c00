package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for LoginFragment to the dispatching injector.
 */
public class LoginFragmentInjectorProvider implements Provider<LoginFragmentInjector.Builder> {

    public final AppComponent component;

    public LoginFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public LoginFragmentInjector.Builder get() {
        // Each call makes a new factory; a null component throws NullPointerException on this
        // line.
        return component.new LoginFragmentInjectorFactory(null);
    }
}
