/*
 * Supplies factories for the ApprovalSickDetailFragment injector, each bound to the AppComponent
 * given to the constructor.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for ApprovalSickDetailFragment to the dispatching injector.
 */
public class ApprovalSickDetailFragmentInjectorProvider implements Provider<ApprovalSickDetailFragmentInjector.Builder> {

    /**
     * The enclosing component for every factory this provider creates; it is final and stays the
     * same for the provider's lifetime.
     */
    public final AppComponent component;

    public ApprovalSickDetailFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public ApprovalSickDetailFragmentInjector.Builder get() {
        return component.new ApprovalSickDetailFragmentInjectorFactory(null);
    }
}
