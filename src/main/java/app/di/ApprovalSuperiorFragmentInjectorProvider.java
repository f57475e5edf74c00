/*
 * Supplies factories for the ApprovalSuperiorFragment injector, whose Builder type comes from the
 * app.attendance.core.di package rather than this one.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for ApprovalSuperiorFragment to the dispatching injector.
 */
public class ApprovalSuperiorFragmentInjectorProvider implements Provider<app.attendance.core.di.ApprovalSuperiorFragmentInjector.Builder> {

    public final AppComponent component;

    public ApprovalSuperiorFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public app.attendance.core.di.ApprovalSuperiorFragmentInjector.Builder get() {
        // Each call creates a new inner factory of the stored component, which acts as that
        // factory's enclosing instance.
        return component.new ApprovalSuperiorFragmentInjectorFactory(null);
    }
}
