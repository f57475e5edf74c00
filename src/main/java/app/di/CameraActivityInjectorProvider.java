package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for CameraActivity to the dispatching injector.
 */
public class CameraActivityInjectorProvider implements Provider<CameraActivityInjector.Builder> {

    public final AppComponent component;

    public CameraActivityInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public CameraActivityInjector.Builder get() {
        // Each call creates a fresh inner factory; no instance is kept.
        return component.new CameraActivityInjectorFactory(null);
    }
}
