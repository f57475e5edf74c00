package app.attendance.core.di;

/**
 * Each get() call returns a new EpsilonFactory, an inner instance tied to this component.
 */
public class EpsilonFactoryProvider implements s.a.a {

    public final AppComponent component;

    public EpsilonFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new EpsilonFactory();
    }

}
