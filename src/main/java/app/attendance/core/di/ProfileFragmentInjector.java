/*
 * Declares a Dagger Android injector interface for ProfileFragment, with a nested Builder factory
 * interface.
 */
package app.attendance.core.di;

import app.attendance.fragment.ProfileFragment;

public interface ProfileFragmentInjector extends dagger.android.AndroidInjector {
    public interface Builder extends dagger.android.AndroidInjector.Factory {
    }
}
