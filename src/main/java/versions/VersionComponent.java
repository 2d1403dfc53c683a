package versions;

public final class VersionComponent {

    /** Reads a version string from a context. */
    public interface VersionExtractor {
        String extract(Object context);
    }
}
