package app.attendance.core.di;

/**
 * Each get() call returns a new DeltaFactory bound to the given component.
 */
public class DeltaFactoryProvider implements s.a.a {

    public final AppComponent component;

    public DeltaFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new DeltaFactory();
    }

}
