package app.attendance.core.di;

/**
 * Each get() call returns a new MuFactory bound to the given component.
 */
public class MuFactoryProvider implements s.a.a {

    public final AppComponent component;

    public MuFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new MuFactory();
    }

}
