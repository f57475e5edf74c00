package app.attendance.core.di;

/**
 * Each get() call returns a new KappaFactory bound to the given component.
 */
public class KappaFactoryProvider implements s.a.a {

    public final AppComponent component;

    public KappaFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new KappaFactory();
    }

}
