// Stand-in for the VPN SDK's (unified.vpn.sdk) telemetry service: keeps each event it is sent.
package unified.vpn.sdk;

import android.os.Bundle;

public final class f8_2 {

    /** The events sent, each name mapped to its parameters. */
    public final Bundle sent = new Bundle();

    public void d(String event, Bundle params) {
        sent.putBundle(event, params);
    }
}
