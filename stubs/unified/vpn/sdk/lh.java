// Stand-in for the VPN SDK's (unified.vpn.sdk) bundle-listener registry.
package unified.vpn.sdk;

import android.os.Bundle;

import java.util.HashMap;

public final class lh {

    public static final HashMap<String, b_2> c = new HashMap<>();

    public interface b_2 {
        void f(Bundle bundle);
    }
}
