// Stand-in for the VPN SDK's (unified.vpn.sdk) logger: the handler and level it writes with.
package unified.vpn.sdk;

import logs.LogHandler;

public final class r6_2 {

    public LogHandler handler;

    public p8_2 level;
}
