package app.di;

import dagger.android.AndroidInjector;

/**
 * Injector for ApprovalSickDetailFragment; its Builder creates the per-screen injector instance.
 */
public interface ApprovalSickDetailFragmentInjector extends AndroidInjector {
    /**
     * Raw Factory type, so create accepts any object without a type check.
     */
    public interface Builder extends AndroidInjector.Factory {
    }
}
