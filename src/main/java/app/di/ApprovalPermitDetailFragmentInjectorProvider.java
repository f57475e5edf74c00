/*
 * Builds, on request, the factory for the ApprovalPermitDetailFragment injector, using the
 * AppComponent captured when this provider was made.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for ApprovalPermitDetailFragment to the dispatching injector.
 */
public class ApprovalPermitDetailFragmentInjectorProvider implements Provider<ApprovalPermitDetailFragmentInjector.Builder> {

    public final AppComponent component;

    public ApprovalPermitDetailFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public ApprovalPermitDetailFragmentInjector.Builder get() {
        // The qualified creation ties the factory to component, so a null component makes this
        // line throw NullPointerException.
        return component.new ApprovalPermitDetailFragmentInjectorFactory(null);
    }
}
