package app.attendance.core.di;

import app.attendance.fragment.ProfileFragment;

/**
 * Injector for ProfileFragment; its Builder creates the per-fragment injector instance.
 */
public interface ProfileFragmentInjector extends q.b.a<ProfileFragment> {
    public interface Builder extends q.b.a.a_2<ProfileFragment> {
    }
}
