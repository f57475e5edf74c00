/*
 * Supplies factories for the ProfileFragment injector, whose Builder type is declared in
 * app.attendance.core.di rather than this package.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for ProfileFragment to the dispatching injector.
 */
public class ProfileFragmentInjectorProvider implements Provider<app.attendance.core.di.ProfileFragmentInjector.Builder> {

    public final AppComponent component;

    public ProfileFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public app.attendance.core.di.ProfileFragmentInjector.Builder get() {
        // Each call makes a distinct factory enclosed by the stored component.
        return component.new ProfileFragmentInjectorFactory(null);
    }
}
