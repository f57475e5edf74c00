/*
 * Gives out a new AppComponent factory for this screen's injector on each get() call.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for UserSickDetailFragment to the dispatching injector.
 */
public class UserSickDetailFragmentInjectorProvider implements Provider<UserSickDetailFragmentInjector.Builder> {

    public final AppComponent component;

    public UserSickDetailFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public UserSickDetailFragmentInjector.Builder get() {
        // The component is the inner factory's enclosing instance, so a null component throws
        // here.
        return component.new UserSickDetailFragmentInjectorFactory(null);
    }
}
