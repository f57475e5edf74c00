/*
 * Declares a Dagger Android injector interface for ProfileEditFragment, with a nested Builder
 * factory interface.
 */
package app.attendance.core.di;

import app.attendance.fragment.ProfileEditFragment;

public interface ProfileEditFragmentInjector extends dagger.android.AndroidInjector {
    public interface Builder extends dagger.android.AndroidInjector.Factory {
    }
}
