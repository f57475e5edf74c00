package app.di;

import javax.inject.Provider;

/**
 * Hands the component's factory for MyTeamFragment to the dispatching injector.
 */
public class MyTeamFragmentInjectorProvider implements Provider<MyTeamFragmentInjector.Builder> {

    public final AppComponent component;

    public MyTeamFragmentInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public MyTeamFragmentInjector.Builder get() {
        // Each call makes a new factory; a null component throws NullPointerException on this
        // line.
        return component.new MyTeamFragmentInjectorFactory(null);
    }
}
