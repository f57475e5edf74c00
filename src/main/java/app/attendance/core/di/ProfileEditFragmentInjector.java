package app.attendance.core.di;

import app.attendance.fragment.ProfileEditFragment;

/**
 * Injector for ProfileEditFragment; its Builder creates the per-fragment injector instance.
 */
public interface ProfileEditFragmentInjector extends q.b.a<ProfileEditFragment> {
    public interface Builder extends q.b.a.a_2<ProfileEditFragment> {
    }
}
