/*
 * Declares a Dagger Android injector interface for ApprovalSuperiorFragment, with a nested Builder
 * factory interface.
 */
package app.attendance.core.di;

import app.attendance.fragment.ApprovalSuperiorFragment;

public interface ApprovalSuperiorFragmentInjector extends dagger.android.AndroidInjector {
    public interface Builder extends dagger.android.AndroidInjector.Factory {
    }
}
