package app.attendance.core.di;

/**
 * Each get() call returns a new ZetaFactory bound to the given component.
 */
public class ZetaFactoryProvider implements s.a.a {

    public final AppComponent component;

    public ZetaFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new ZetaFactory();
    }

}
