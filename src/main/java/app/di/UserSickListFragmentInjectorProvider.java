/*
 * Gives out a new AppComponent factory for this screen's injector on each get() call.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for UserSickListFragment to the dispatching injector.
 */
public class UserSickListFragmentInjectorProvider implements Provider<UserSickListFragmentInjector.Builder> {

    public final AppComponent component;

    public UserSickListFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public UserSickListFragmentInjector.Builder get() {
        // The component is the inner factory's enclosing instance, so a null component throws
        // here.
        return component.new UserSickListFragmentInjectorFactory(null);
    }
}
