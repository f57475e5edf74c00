/*
 * Supplies factories for the NotificationDetailFragment injector, each created as an inner object
 * of the AppComponent held here.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for NotificationDetailFragment to the dispatching injector.
 */
public class NotificationDetailFragmentInjectorProvider implements Provider<NotificationDetailFragmentInjector.Builder> {

    public final AppComponent component;

    public NotificationDetailFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public NotificationDetailFragmentInjector.Builder get() {
        // Every call creates a distinct factory, while the enclosing component stays the same for
        // all of them.
        return component.new NotificationDetailFragmentInjectorFactory(null);
    }
}
