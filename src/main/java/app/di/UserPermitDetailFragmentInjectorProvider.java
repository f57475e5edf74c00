/*
 * Gives out a new AppComponent factory for this screen's injector on each get() call.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for UserPermitDetailFragment to the dispatching injector.
 */
public class UserPermitDetailFragmentInjectorProvider implements Provider<UserPermitDetailFragmentInjector.Builder> {

    public final AppComponent component;

    public UserPermitDetailFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public UserPermitDetailFragmentInjector.Builder get() {
        // The component is the inner factory's enclosing instance, so a null component throws
        // here.
        return component.new UserPermitDetailFragmentInjectorFactory(null);
    }
}
