package app.di;

import dagger.android.AndroidInjector;

/**
 * Injector for VehicleCostAddEditDetailActivity; its Builder creates the per-screen injector instance.
 */
public interface VehicleCostAddEditDetailActivityInjector extends AndroidInjector {
    /**
     * The factory the component implements; each call makes a fresh injector for one screen.
     */
    public interface Builder extends AndroidInjector.Factory {
    }
}
