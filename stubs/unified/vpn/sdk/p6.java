// Stand-in for the VPN SDK's (unified.vpn.sdk) task that sets a logger's level.
package unified.vpn.sdk;

import java.util.concurrent.Callable;

public final class p6 implements Callable<Object> {

    private final r6_2 logger;
    private final p8_2 level;

    public p6(r6_2 logger, p8_2 level) {
        this.logger = logger;
        this.level = level;
    }

    @Override
    public Object call() {
        logger.level = level;
        return null;
    }
}
