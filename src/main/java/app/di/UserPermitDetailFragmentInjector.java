package app.di;

import dagger.android.AndroidInjector;

/**
 * Injector for UserPermitDetailFragment; its Builder creates the per-screen injector instance.
 */
public interface UserPermitDetailFragmentInjector extends AndroidInjector {
    /**
     * Adds no members; only its type tells this factory apart.
     */
    public interface Builder extends AndroidInjector.Factory {
    }
}
