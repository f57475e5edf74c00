/*
 * Gives out a new AppComponent factory for this screen's injector on each get() call.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for UserPermitAddFragment to the dispatching injector.
 */
public class UserPermitAddFragmentInjectorProvider implements Provider<UserPermitAddFragmentInjector.Builder> {

    public final AppComponent component;

    public UserPermitAddFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public UserPermitAddFragmentInjector.Builder get() {
        // The component is the inner factory's enclosing instance, so a null component throws
        // here.
        return component.new UserPermitAddFragmentInjectorFactory(null);
    }
}
