/*
 * Supplies factories for the ProfileEditFragment injector, whose Builder type is declared in
 * app.attendance.core.di rather than this package.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for ProfileEditFragment to the dispatching injector.
 */
public class ProfileEditFragmentInjectorProvider implements Provider<app.attendance.core.di.ProfileEditFragmentInjector.Builder> {

    public final AppComponent component;

    public ProfileEditFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public app.attendance.core.di.ProfileEditFragmentInjector.Builder get() {
        // A new factory is created on every call; a null component makes this line throw
        // NullPointerException.
        return component.new ProfileEditFragmentInjectorFactory(null);
    }
}
