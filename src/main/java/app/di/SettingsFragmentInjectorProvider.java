package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for SettingsFragment to the dispatching injector.
 */
public class SettingsFragmentInjectorProvider implements Provider<SettingsFragmentInjector.Builder> {

    public final AppComponent component;

    public SettingsFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public SettingsFragmentInjector.Builder get() {
        return component.new SettingsFragmentInjectorFactory(null);
    }
}
