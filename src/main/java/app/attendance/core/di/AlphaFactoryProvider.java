package app.attendance.core.di;

/**
 * Each get() call returns a new AlphaFactory bound to the given component.
 */
public class AlphaFactoryProvider implements s.a.a {

    public final AppComponent component;

    public AlphaFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new AlphaFactory();
    }

}
