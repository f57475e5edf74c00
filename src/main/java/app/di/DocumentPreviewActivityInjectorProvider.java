/*
 * Builds the factory for the DocumentPreviewActivity injector whenever asked, using the
 * AppComponent captured at construction.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for DocumentPreviewActivity to the dispatching injector.
 */
public class DocumentPreviewActivityInjectorProvider implements Provider<DocumentPreviewActivityInjector.Builder> {

    public final AppComponent component;

    public DocumentPreviewActivityInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public DocumentPreviewActivityInjector.Builder get() {
        // Each call returns a distinct factory instance, and all of those instances share the same
        // enclosing component.
        return component.new DocumentPreviewActivityInjectorFactory(null);
    }
}
