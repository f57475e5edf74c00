package app.di;

import dagger.android.AndroidInjector;

/**
 * Injector for CameraOutFragment; its Builder creates the per-screen injector instance.
 */
public interface CameraOutFragmentInjector extends AndroidInjector {
    /**
     * Raw Factory type, so create accepts any object without a type check.
     */
    public interface Builder extends AndroidInjector.Factory {
    }
}
