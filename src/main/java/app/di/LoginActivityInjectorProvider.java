package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for LoginActivity to the dispatching injector.
 */
public class LoginActivityInjectorProvider implements Provider<LoginActivityInjector.Builder> {

    public final AppComponent component;

    public LoginActivityInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public LoginActivityInjector.Builder get() {
        // Each call makes a new factory; a null component throws NullPointerException on this
        // line.
        return component.new LoginActivityInjectorFactory(null);
    }
}
