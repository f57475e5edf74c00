/*
 * Builds the factory for the DocumentUploadActivity injector whenever asked, using the
 * AppComponent captured at construction.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for DocumentUploadActivity to the dispatching injector.
 */
public class DocumentUploadActivityInjectorProvider implements Provider<DocumentUploadActivityInjector.Builder> {

    /**
     * This component is the enclosing instance for every factory that get() creates, and it never
     * changes after construction.
     */
    public final AppComponent component;

    public DocumentUploadActivityInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public DocumentUploadActivityInjector.Builder get() {
        return component.new DocumentUploadActivityInjectorFactory(null);
    }
}
