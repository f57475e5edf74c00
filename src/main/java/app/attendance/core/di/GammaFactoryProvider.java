package app.attendance.core.di;

/**
 * Each get() call returns a new GammaFactory bound to the given component.
 */
public class GammaFactoryProvider implements s.a.a {

    public final AppComponent component;

    public GammaFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new GammaFactory();
    }

}
