/*
 * Hands the bound service a bundle of default event parameters plus client information; the call
 * can throw RemoteException.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

/** The bound measurement service. */
public interface RemoteService {
    void setDefaultEventParameters(Bundle params, ClientInfo info) throws RemoteException;
}
