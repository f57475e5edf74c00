package app.attendance.core.di;

import app.attendance.fragment.PasswordSendFragment;

/**
 * Injector for PasswordSendFragment; its Builder creates the per-fragment injector instance.
 */
public interface PasswordSendFragmentInjector extends q.b.a<PasswordSendFragment> {
    public interface Builder extends q.b.a.a_2<PasswordSendFragment> {
    }
}
