package app.di;

import dagger.android.AndroidInjector;

/**
 * Injector for DocumentPreviewActivity; its Builder creates the per-screen injector instance.
 */
public interface DocumentPreviewActivityInjector extends AndroidInjector {
    /**
     * Extends the raw Factory, so create is not checked against the activity type.
     */
    public interface Builder extends AndroidInjector.Factory {
    }
}
