package transport;

/** A transport context: the backend events go to, and their priority. */
public final class TransportInfo {

    public enum Priority { DEFAULT, LOW, HIGH }

    private final String backendName;

    private final Priority priority;

    public TransportInfo(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public String getBackendName() {
        return backendName;
    }

    public Priority getPriority() {
        return priority;
    }
}
