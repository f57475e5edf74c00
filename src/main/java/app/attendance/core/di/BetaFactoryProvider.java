package app.attendance.core.di;

/**
 * Each get() call returns a new BetaFactory bound to the given component.
 */
public class BetaFactoryProvider implements s.a.a {

    public final AppComponent component;

    public BetaFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new BetaFactory();
    }

}
