/*
 * Gives out a new AppComponent factory for this screen's injector on each get() call.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for UserLeaveAddFragment to the dispatching injector.
 */
public class UserLeaveAddFragmentInjectorProvider implements Provider<UserLeaveAddFragmentInjector.Builder> {

    public final AppComponent component;

    public UserLeaveAddFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public UserLeaveAddFragmentInjector.Builder get() {
        // The component is the inner factory's enclosing instance, so a null component throws
        // here.
        return component.new UserLeaveAddFragmentInjectorFactory(null);
    }
}
