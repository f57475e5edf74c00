package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for HomeFragment to the dispatching injector.
 */
public class HomeFragmentInjectorProvider implements Provider<HomeFragmentInjector.Builder> {

    public final AppComponent component;

    public HomeFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public HomeFragmentInjector.Builder get() {
        // Each call makes a new factory; a null component throws NullPointerException on this
        // line.
        return component.new HomeFragmentInjectorFactory(null);
    }
}
