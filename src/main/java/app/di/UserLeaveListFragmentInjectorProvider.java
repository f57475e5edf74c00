/*
 * Gives out a new AppComponent factory for this screen's injector on each get() call.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for UserLeaveListFragment to the dispatching injector.
 */
public class UserLeaveListFragmentInjectorProvider implements Provider<UserLeaveListFragmentInjector.Builder> {

    public final AppComponent component;

    public UserLeaveListFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public UserLeaveListFragmentInjector.Builder get() {
        // The component is the inner factory's enclosing instance, so a null component throws
        // here.
        return component.new UserLeaveListFragmentInjectorFactory(null);
    }
}
