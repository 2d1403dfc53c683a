package app.telemetry;

import android.os.IBinder;
import android.os.IInterface;

/** Proxy for the remote client telemetry service behind a binder. */
public final class ClientTelemetryServiceStub implements IInterface {
    public final IBinder remote;

    public ClientTelemetryServiceStub(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
