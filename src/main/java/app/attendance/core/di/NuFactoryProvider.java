package app.attendance.core.di;

/**
 * Each get() call returns a new NuFactory bound to the given component.
 */
public class NuFactoryProvider implements s.a.a {

    public final AppComponent component;

    public NuFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new NuFactory();
    }

}
