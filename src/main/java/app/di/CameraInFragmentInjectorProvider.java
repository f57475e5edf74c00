package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for CameraInFragment to the dispatching injector.
 */
public class CameraInFragmentInjectorProvider implements Provider<CameraInFragmentInjector.Builder> {

    public final AppComponent component;

    public CameraInFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public CameraInFragmentInjector.Builder get() {
        // Each call creates a fresh inner factory of the component; no instance is kept.
        return component.new CameraInFragmentInjectorFactory(null);
    }
}
