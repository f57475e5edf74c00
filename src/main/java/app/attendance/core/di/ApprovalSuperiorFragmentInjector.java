package app.attendance.core.di;

import app.attendance.fragment.ApprovalSuperiorFragment;

/**
 * Injector for ApprovalSuperiorFragment; its Builder creates the per-fragment injector instance.
 */
public interface ApprovalSuperiorFragmentInjector extends q.b.a<ApprovalSuperiorFragment> {
    public interface Builder extends q.b.a.a_2<ApprovalSuperiorFragment> {
    }
}
