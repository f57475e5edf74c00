/*
 * Supplies factories for the ProfileDetailFragment injector, whose Builder type is declared in
 * app.attendance.core.di rather than this package.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for ProfileDetailFragment to the dispatching injector.
 */
public class ProfileDetailFragmentInjectorProvider implements Provider<app.attendance.core.di.ProfileDetailFragmentInjector.Builder> {

    /**
     * Set once in the constructor, this is the enclosing instance for every factory that get()
     * creates.
     */
    public final AppComponent component;

    public ProfileDetailFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public app.attendance.core.di.ProfileDetailFragmentInjector.Builder get() {
        return component.new ProfileDetailFragmentInjectorFactory(null);
    }
}
