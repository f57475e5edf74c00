/*
 * Gives out a new AppComponent factory for this screen's injector on each get() call.
 */
package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for SummaryAttendFragment to the dispatching injector.
 */
public class SummaryAttendFragmentInjectorProvider implements Provider<SummaryAttendFragmentInjector.Builder> {

    public final AppComponent component;

    public SummaryAttendFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public SummaryAttendFragmentInjector.Builder get() {
        // The component is the inner factory's enclosing instance, so a null component throws
        // here.
        return component.new SummaryAttendFragmentInjectorFactory(null);
    }
}
