package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for LeaveActivity to the dispatching injector.
 */
public class LeaveActivityInjectorProvider implements Provider<LeaveActivityInjector.Builder> {

    public final AppComponent component;

    public LeaveActivityInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public LeaveActivityInjector.Builder get() {
        // Each call makes a new factory; a null component throws NullPointerException on this
        // line.
        return component.new LeaveActivityInjectorFactory(null);
    }
}
