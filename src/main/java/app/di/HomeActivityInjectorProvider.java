package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for HomeActivity to the dispatching injector.
 */
public class HomeActivityInjectorProvider implements Provider<HomeActivityInjector.Builder> {

    public final AppComponent component;

    public HomeActivityInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public HomeActivityInjector.Builder get() {
        // Each call makes a new factory; a null component throws NullPointerException on this
        // line.
        return component.new HomeActivityInjectorFactory(null);
    }
}
