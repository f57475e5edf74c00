/*
 * Gives out a new AppComponent factory for this screen's injector on each get() call.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for UserLeaveDetailFragment to the dispatching injector.
 */
public class UserLeaveDetailFragmentInjectorProvider implements Provider<UserLeaveDetailFragmentInjector.Builder> {

    public final AppComponent component;

    public UserLeaveDetailFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public UserLeaveDetailFragmentInjector.Builder get() {
        // The component is the inner factory's enclosing instance, so a null component throws
        // here.
        return component.new UserLeaveDetailFragmentInjectorFactory(null);
    }
}
