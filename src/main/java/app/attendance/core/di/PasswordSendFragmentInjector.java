/*
 * Declares a Dagger Android injector interface for PasswordSendFragment, with a nested Builder
 * factory interface.
 */
package app.attendance.core.di;

import app.attendance.fragment.PasswordSendFragment;

public interface PasswordSendFragmentInjector extends dagger.android.AndroidInjector {
    public interface Builder extends dagger.android.AndroidInjector.Factory {
    }
}
