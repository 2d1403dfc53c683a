// Stand-in for the VPN SDK's (unified.vpn.sdk) remote VPN service interface.
package unified.vpn.sdk;

import android.os.RemoteException;

public interface p7_2 {
    void t1(String value) throws RemoteException;

    void y1(String value) throws RemoteException;

    void G0(String value) throws RemoteException;

    void j2(String value) throws RemoteException;

    String getState() throws RemoteException;
}
