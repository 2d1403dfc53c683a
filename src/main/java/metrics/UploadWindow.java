package metrics;

/** The time span a usage report covers. */
public final class UploadWindow {

    public final long startMs;

    public final long endMs;

    public UploadWindow(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
