package app.measurement;

import android.util.Log;

/** Client side of the measurement service: the bound service (null when unbound) and its log. */
public final class ServiceClient {
    public RemoteService service;
    public final Runtime runtime = new Runtime();

    public static final class Runtime {
        private final Logger logger = new Logger();

        public Logger logger() {
            return this.logger;
        }
    }

    public static final class Logger {
        public final ErrorLog error = new ErrorLog();
    }

    public static final class ErrorLog {
        public void write(String message) {
            Log.e("Measurement", message);
        }

        public void writeWith(String message, Throwable error) {
            Log.e("Measurement", message, error);
        }
    }
}
