package report;

/** One thread of a crash report: its name, importance and stack frames. */
public final class ThreadReport {

    public static final class Builder {
        public String name;
        public int importance;
        public ReportList frames;

        public ThreadReport build() {
            return new ThreadReport(name, importance, frames);
        }
    }

    public final String name;

    public final int importance;

    public final ReportList frames;

    private ThreadReport(String name, int importance, ReportList frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
