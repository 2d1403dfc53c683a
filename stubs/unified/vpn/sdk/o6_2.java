// Stand-in for the VPN SDK's (unified.vpn.sdk) task that gives a logger a new handler.
package unified.vpn.sdk;

import java.util.concurrent.Callable;

import logs.LogHandler;

public final class o6_2 implements Callable<Object> {

    private final r6_2 logger;
    private final LogHandler handler;
    private final p8_2 level;

    /** id: which of the SDK's tasks this is; there is one here. */
    public o6_2(r6_2 logger, LogHandler handler, p8_2 level, int id) {
        this.logger = logger;
        this.handler = handler;
        this.level = level;
    }

    /** Sets the handler, at the given level. */
    @Override
    public Object call() {
        logger.handler = handler;
        logger.level = level;
        return null;
    }
}
