/*
 * Creates the factory for the SickDocumentFragment injector on request, tied to the AppComponent
 * kept since construction.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for SickDocumentFragment to the dispatching injector.
 */
public class SickDocumentFragmentInjectorProvider implements Provider<SickDocumentFragmentInjector.Builder> {

    /**
     * This component is the enclosing instance for every factory produced by get().
     */
    public final AppComponent component;

    public SickDocumentFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public SickDocumentFragmentInjector.Builder get() {
        return component.new SickDocumentFragmentInjectorFactory(null);
    }
}
