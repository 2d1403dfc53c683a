// Stand-in for the VPN SDK's (unified.vpn.sdk) logger: the handler and level it writes with.
package unified.vpn.sdk;

import java.util.HashSet;

import logs.LogHandler;

public final class r6_2 {

    /** The SDK's set of logger instances. */
    public static final HashSet<r6_2> e = new HashSet<>();

    public LogHandler handler;

    public p8_2 level;
}
