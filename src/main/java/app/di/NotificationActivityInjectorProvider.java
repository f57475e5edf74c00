/*
 * Creates the factory for the NotificationActivity injector on request, tied to the AppComponent
 * kept since construction.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for NotificationActivity to the dispatching injector.
 */
public class NotificationActivityInjectorProvider implements Provider<NotificationActivityInjector.Builder> {

    /**
     * This component is shared as the enclosing instance by every factory returned from get().
     */
    public final AppComponent component;

    public NotificationActivityInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public NotificationActivityInjector.Builder get() {
        return component.new NotificationActivityInjectorFactory(null);
    }
}
