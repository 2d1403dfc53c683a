package encoders;

/** The value of ReportJson.FORMAT. */
public final class JsonFormat {
}
