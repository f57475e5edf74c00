package app.attendance.core.di;

/**
 * Each get() call returns a new ThetaFactory bound to the given component.
 */
public class ThetaFactoryProvider implements s.a.a {

    public final AppComponent component;

    public ThetaFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new ThetaFactory();
    }

}
