package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for SplashActivity to the dispatching injector.
 */
public class SplashActivityInjectorProvider implements Provider<SplashActivityInjector.Builder> {

    public final AppComponent component;

    public SplashActivityInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public SplashActivityInjector.Builder get() {
        // Each call makes a new factory; a null component throws NullPointerException on this
        // line.
        return component.new SplashActivityInjectorFactory(null);
    }
}
