package app.attendance.core.di;

/**
 * Each get() call returns a new EtaFactory bound to the given component.
 */
public class EtaFactoryProvider implements s.a.a {

    public final AppComponent component;

    public EtaFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new EtaFactory();
    }

}
