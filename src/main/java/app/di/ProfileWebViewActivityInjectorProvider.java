/*
 * Builds the factory for the ProfileWebViewActivity injector whenever asked, using the
 * AppComponent captured at construction.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for ProfileWebViewActivity to the dispatching injector.
 */
public class ProfileWebViewActivityInjectorProvider implements Provider<ProfileWebViewActivityInjector.Builder> {

    public final AppComponent component;

    public ProfileWebViewActivityInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public ProfileWebViewActivityInjector.Builder get() {
        // Every call creates a new factory, and the stored component serves as its enclosing
        // instance.
        return component.new ProfileWebViewActivityInjectorFactory(null);
    }
}
