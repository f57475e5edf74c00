package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for WebViewActivity to the dispatching injector.
 */
public class WebViewActivityInjectorProvider implements Provider<WebViewActivityInjector.Builder> {

    public final AppComponent component;

    public WebViewActivityInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public WebViewActivityInjector.Builder get() {
        // Every call returns a new factory bound to this component, and nothing is cached.
        return component.new WebViewActivityInjectorFactory(null);
    }
}
