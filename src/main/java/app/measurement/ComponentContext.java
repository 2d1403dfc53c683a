package app.measurement;

/** Shared by the components: how many were created and how many initialised. */
public final class ComponentContext {
    public int componentsCreated;
    public int componentsInitialized;
}
