package registry;

/** The component registry in use (null until one is set). */
public final class Registry {

    public static Object current;
}
