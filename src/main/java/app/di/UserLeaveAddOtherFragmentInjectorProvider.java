/*
 * Gives out a new AppComponent factory for this screen's injector on each get() call, never
 * reusing one.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for UserLeaveAddOtherFragment to the dispatching injector.
 */
public class UserLeaveAddOtherFragmentInjectorProvider implements Provider<UserLeaveAddOtherFragmentInjector.Builder> {

    public final AppComponent component;

    public UserLeaveAddOtherFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public UserLeaveAddOtherFragmentInjector.Builder get() {
        // The component is the inner factory's enclosing instance, so a null component throws
        // here.
        return component.new UserLeaveAddOtherFragmentInjectorFactory(null);
    }
}
