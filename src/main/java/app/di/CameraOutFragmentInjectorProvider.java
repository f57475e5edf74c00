package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for CameraOutFragment to the dispatching injector.
 */
public class CameraOutFragmentInjectorProvider implements Provider<CameraOutFragmentInjector.Builder> {

    public final AppComponent component;

    public CameraOutFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public CameraOutFragmentInjector.Builder get() {
        // Each call creates a fresh inner factory of the component; no instance is kept.
        return component.new CameraOutFragmentInjectorFactory(null);
    }
}
