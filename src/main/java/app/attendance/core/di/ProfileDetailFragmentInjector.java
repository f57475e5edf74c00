/*
 * Declares a Dagger Android injector interface for ProfileDetailFragment, with a nested Builder
 * factory interface.
 */
package app.attendance.core.di;

import app.attendance.fragment.ProfileDetailFragment;

public interface ProfileDetailFragmentInjector extends dagger.android.AndroidInjector {
    public interface Builder extends dagger.android.AndroidInjector.Factory {
    }
}
