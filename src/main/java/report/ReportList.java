package report;

import java.util.Collections;
import java.util.List;

/** A read-only list inside a crash report. */
public final class ReportList<T> {

    public final List<T> items;

    public ReportList(List<T> items) {
        this.items = Collections.unmodifiableList(items);
    }
}
