package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for ScanQRCodeActivity to the dispatching injector.
 */
public class ScanQRCodeActivityInjectorProvider implements Provider<ScanQRCodeActivityInjector.Builder> {

    public final AppComponent component;

    public ScanQRCodeActivityInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public ScanQRCodeActivityInjector.Builder get() {
        // Each call makes a new factory bound to this component; null component throws
        // NullPointerException here.
        return component.new ScanQRCodeActivityInjectorFactory(null);
    }
}
