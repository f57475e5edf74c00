package app.di;

import dagger.android.AndroidInjector;

/**
 * Injector for ApprovalLeaveDetailFragment; its Builder creates the per-screen injector instance.
 */
public interface ApprovalLeaveDetailFragmentInjector extends AndroidInjector {
    /**
     * Raw Factory type, so create takes and returns untyped values unchecked.
     */
    public interface Builder extends AndroidInjector.Factory {
    }
}
