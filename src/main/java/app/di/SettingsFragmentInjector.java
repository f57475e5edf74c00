package app.di;

import dagger.android.AndroidInjector;

/**
 * Injector for SettingsFragment; its Builder creates the per-screen injector instance.
 */
public interface SettingsFragmentInjector extends AndroidInjector {
    public interface Builder extends AndroidInjector.Factory {
    }
}
