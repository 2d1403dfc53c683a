package logs;

/** Where a logger writes its lines. */
public interface LogHandler {
}
