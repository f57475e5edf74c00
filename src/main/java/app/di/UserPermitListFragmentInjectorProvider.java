/*
 * Gives out a new AppComponent factory for this screen's injector on each get() call.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for UserPermitListFragment to the dispatching injector.
 */
public class UserPermitListFragmentInjectorProvider implements Provider<UserPermitListFragmentInjector.Builder> {

    public final AppComponent component;

    public UserPermitListFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public UserPermitListFragmentInjector.Builder get() {
        // The component is the inner factory's enclosing instance, so a null component throws
        // here.
        return component.new UserPermitListFragmentInjectorFactory(null);
    }
}
