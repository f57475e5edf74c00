/*
 * Creates the factory for the NormalLeaveFragment injector on request, tied to the AppComponent
 * kept since construction.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for NormalLeaveFragment to the dispatching injector.
 */
public class NormalLeaveFragmentInjectorProvider implements Provider<NormalLeaveFragmentInjector.Builder> {

    public final AppComponent component;

    public NormalLeaveFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public NormalLeaveFragmentInjector.Builder get() {
        // If the stored component is null, this qualified inner-class creation throws
        // NullPointerException.
        return component.new NormalLeaveFragmentInjectorFactory(null);
    }
}
