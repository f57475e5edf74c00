package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for DocumentActivity to the dispatching injector.
 */
public class DocumentActivityInjectorProvider implements Provider<DocumentActivityInjector.Builder> {

    public final AppComponent component;

    public DocumentActivityInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public DocumentActivityInjector.Builder get() {
        // Each call creates a fresh inner factory of the component; no instance is kept.
        return component.new DocumentActivityInjectorFactory(null);
    }
}
