/*
 * Supplies factories for the ApprovalLeaveDetailFragment injector, each bound to the AppComponent
 * given to the constructor.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for ApprovalLeaveDetailFragment to the dispatching injector.
 */
public class ApprovalLeaveDetailFragmentInjectorProvider implements Provider<ApprovalLeaveDetailFragmentInjector.Builder> {

    public final AppComponent component;

    public ApprovalLeaveDetailFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public ApprovalLeaveDetailFragmentInjector.Builder get() {
        // Each call creates a new factory object whose enclosing instance is the stored component,
        // so no factory is shared between calls.
        return component.new ApprovalLeaveDetailFragmentInjectorFactory(null);
    }
}
