/*
 * Builds the factory for the ScanQRCodeDetailActivity injector whenever asked, using the
 * AppComponent captured at construction.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for ScanQRCodeDetailActivity to the dispatching injector.
 */
public class ScanQRCodeDetailActivityInjectorProvider implements Provider<ScanQRCodeDetailActivityInjector.Builder> {

    public final AppComponent component;

    public ScanQRCodeDetailActivityInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public ScanQRCodeDetailActivityInjector.Builder get() {
        // A distinct factory is created per call, and all of them share the same enclosing
        // component.
        return component.new ScanQRCodeDetailActivityInjectorFactory(null);
    }
}
