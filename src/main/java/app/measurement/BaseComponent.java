package app.measurement;

/** A measurement component; it keeps the context that counts components. */
public abstract class BaseComponent {
    public final ComponentContext context;

    public BaseComponent(ComponentContext context) {
        this.context = context;
    }
}
