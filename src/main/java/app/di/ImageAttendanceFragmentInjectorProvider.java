/*
 * Supplies factories for the ImageAttendanceFragment injector, each bound to the AppComponent
 * passed to the constructor.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for ImageAttendanceFragment to the dispatching injector.
 */
public class ImageAttendanceFragmentInjectorProvider implements Provider<ImageAttendanceFragmentInjector.Builder> {

    public final AppComponent component;

    public ImageAttendanceFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public ImageAttendanceFragmentInjector.Builder get() {
        // A new factory is created on every call, and the stored component serves as its enclosing
        // instance.
        return component.new ImageAttendanceFragmentInjectorFactory(null);
    }
}
