// Stand-in for the VPN SDK's (unified.vpn.sdk) callback given a remote service.
package unified.vpn.sdk;

import android.os.RemoteException;

public interface l3_2<T> {
    void a(T t) throws RemoteException;
}
