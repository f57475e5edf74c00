package app.di;

import dagger.android.AndroidInjector;

/**
 * Injector for CameraActivity; its Builder creates the per-screen injector instance.
 */
public interface CameraActivityInjector extends AndroidInjector {
    /**
     * Raw Factory type, so create takes and returns untyped values unchecked.
     */
    public interface Builder extends AndroidInjector.Factory {
    }
}
