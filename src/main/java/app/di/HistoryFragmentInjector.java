package app.di;

import dagger.android.AndroidInjector;

/**
 * Injector for HistoryFragment; its Builder creates the per-screen injector instance.
 */
public interface HistoryFragmentInjector extends AndroidInjector {
    public interface Builder extends AndroidInjector.Factory {
    }
}
