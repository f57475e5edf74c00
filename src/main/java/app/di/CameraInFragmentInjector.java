package app.di;

import dagger.android.AndroidInjector;

/**
 * Injector for CameraInFragment; its Builder creates the per-screen injector instance.
 */
public interface CameraInFragmentInjector extends AndroidInjector {
    /**
     * Extends the raw Factory, so create is not checked against the fragment type.
     */
    public interface Builder extends AndroidInjector.Factory {
    }
}
