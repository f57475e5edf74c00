/*
 * Gives out a new AppComponent factory for this screen's injector on each get() call.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for UserSickAddFragment to the dispatching injector.
 */
public class UserSickAddFragmentInjectorProvider implements Provider<UserSickAddFragmentInjector.Builder> {

    public final AppComponent component;

    public UserSickAddFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public UserSickAddFragmentInjector.Builder get() {
        // The component is the inner factory's enclosing instance, so a null component throws
        // here.
        return component.new UserSickAddFragmentInjectorFactory(null);
    }
}
