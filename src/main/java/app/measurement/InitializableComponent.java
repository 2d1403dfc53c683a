/*
 * Base for components with a one-shot initialize step. Subclasses supply onInitialize, initialize
 * runs it once and counts it on the shared context, and ensureInitialized guards later use.
 */
package app.measurement;

public abstract class InitializableComponent extends BaseComponent {
    public final void ensureInitialized() {
        if (this.initialized) {
        } else {
            throw new IllegalStateException("Not initialized");
        }
    }

    public abstract void onInitialize();

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        onInitialize();
        context.componentsInitialized++;
        // Set only after onInitialize returns, so a hook that throws leaves the component
        // uninitialized and able to retry.
        this.initialized = true;
    }

    public boolean initialized = false;

    public InitializableComponent(ComponentContext componentContext) {
        super(componentContext);
        context.componentsCreated++;
    }
}
