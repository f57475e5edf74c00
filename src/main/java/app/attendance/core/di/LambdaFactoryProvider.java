package app.attendance.core.di;

/**
 * Each get() call returns a new LambdaFactory bound to the given component.
 */
public class LambdaFactoryProvider implements s.a.a {

    public final AppComponent component;

    public LambdaFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new LambdaFactory();
    }

}
