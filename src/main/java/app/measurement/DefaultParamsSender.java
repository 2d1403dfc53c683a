/*
 * Pushes a bundle of default event parameters, along with client info, to the owner's bound remote
 * service when run. Failures are logged rather than thrown.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import util.Checks;

public final class DefaultParamsSender implements Runnable {
    public final ClientInfo eventParams;
    public final Bundle defaultParams;
    public final ServiceClient owner;

    @Override // java.lang.Runnable
    public final void run() {
        ServiceClient client = this.owner;
        RemoteService service = client.service;
        // A null service means no connection is held, so the parameters are dropped and only an
        // error is logged.
        if (service == null) {
            this.owner.runtime.logger().error.write("Failed to send default event parameters to service");
            return;
        }
        try {
            // This check runs inside the try, but only RemoteException is caught, so a null
            // eventParams still escapes the runnable.
            Checks.checkNotNull(this.eventParams);
            service.setDefaultEventParameters(this.defaultParams, this.eventParams);
        } catch (RemoteException e) {
            this.owner.runtime.logger().error.writeWith("Failed to send default event parameters to service", e);
        }
    }

    public DefaultParamsSender(ServiceClient client, ClientInfo info, Bundle bundle) {
        this.owner = client;
        this.eventParams = info;
        this.defaultParams = bundle;
    }
}
