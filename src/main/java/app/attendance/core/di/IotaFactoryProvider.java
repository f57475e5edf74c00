package app.attendance.core.di;

/**
 * Each get() call returns a new IotaFactory bound to the given component.
 */
public class IotaFactoryProvider implements s.a.a {

    public final AppComponent component;

    public IotaFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new IotaFactory();
    }

}
