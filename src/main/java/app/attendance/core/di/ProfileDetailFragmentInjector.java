package app.attendance.core.di;

import app.attendance.fragment.ProfileDetailFragment;

/**
 * Injector for ProfileDetailFragment; its Builder creates the per-fragment injector instance.
 */
public interface ProfileDetailFragmentInjector extends q.b.a<ProfileDetailFragment> {
    public interface Builder extends q.b.a.a_2<ProfileDetailFragment> {
    }
}
