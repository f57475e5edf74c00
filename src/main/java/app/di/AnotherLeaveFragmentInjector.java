package app.di;

import dagger.android.AndroidInjector;

/**
 * Injector for AnotherLeaveFragment; its Builder creates the per-screen injector instance.
 */
public interface AnotherLeaveFragmentInjector extends AndroidInjector {
    /**
     * Extends the raw Factory, so create is not checked against the fragment type.
     */
    public interface Builder extends AndroidInjector.Factory {
    }
}
