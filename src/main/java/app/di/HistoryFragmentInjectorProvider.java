package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for HistoryFragment to the dispatching injector.
 */
public class HistoryFragmentInjectorProvider implements Provider<HistoryFragmentInjector.Builder> {

    public final AppComponent component;

    public HistoryFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public HistoryFragmentInjector.Builder get() {
        return component.new HistoryFragmentInjectorFactory(null);
    }
}
