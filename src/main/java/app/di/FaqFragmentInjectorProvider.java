package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for FaqFragment to the dispatching injector.
 */
public class FaqFragmentInjectorProvider implements Provider<FaqFragmentInjector.Builder> {

    public final AppComponent component;

    public FaqFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public FaqFragmentInjector.Builder get() {
        // Each call makes a new factory; a null component throws NullPointerException on this
        // line.
        return component.new FaqFragmentInjectorFactory(null);
    }
}
