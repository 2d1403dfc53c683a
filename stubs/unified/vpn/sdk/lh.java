// Stand-in for the VPN SDK's (unified.vpn.sdk) bundle listener type.
package unified.vpn.sdk;

import android.os.Bundle;

public final class lh {

    public interface b_2 {
        void f(Bundle bundle);
    }
}
