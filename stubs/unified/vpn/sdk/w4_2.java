// Stand-in for the VPN SDK's (unified.vpn.sdk) listener list.
package unified.vpn.sdk;

import java.util.ArrayList;

public final class w4_2 {

    public final ArrayList<x_2> a = new ArrayList<>();

    public interface a_2 {
        void a();
    }
}
