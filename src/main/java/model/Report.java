package model;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** A report: its named values (as JsonParsing.readValue gives them), written out by DataEncoder. */
public final class Report {
    public static final Charset charset = StandardCharsets.UTF_8;
    public final Map<String, Object> values;

    public Report(Map<String, Object> values) {
        this.values = values;
    }
}
