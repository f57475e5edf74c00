/*
 * Creates the factory for the NotificationFragment injector on request, tied to the AppComponent
 * kept since construction.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for NotificationFragment to the dispatching injector.
 */
public class NotificationFragmentInjectorProvider implements Provider<NotificationFragmentInjector.Builder> {

    public final AppComponent component;

    public NotificationFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public NotificationFragmentInjector.Builder get() {
        // A new factory is made per call, and the stored component serves as its enclosing
        // instance.
        return component.new NotificationFragmentInjectorFactory(null);
    }
}
