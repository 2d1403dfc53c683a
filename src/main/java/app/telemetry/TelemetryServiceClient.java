/*
 * Service client bound through the START action to the IClientTelemetryService interface. It wraps
 * the binder in a ClientTelemetryServiceStub, and its connection bundle carries the api string
 * from its options when that string is set.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import java.util.Objects;

import p5.i_2;

import q5.f_2;
import q5.r_2;

public final class TelemetryServiceClient extends f_2 {
   public final r_2 options;

   public TelemetryServiceClient(Context context, Looper looper, q5.c_2 settings, r_2 options, p5.c_2 callbacks, i_2 listener) {
      super(context, looper, 270, settings, callbacks, listener);
      this.options = options;
   }

   public final int g() {
      return 203400000;
   }

   public final IInterface o(IBinder binder) {
      // A null binder gives null. A local interface that is already a stub is reused; otherwise a
      // new stub wraps the remote binder.
      if (binder == null) {
         return null;
      }
      IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
      return local instanceof ClientTelemetryServiceStub ? (ClientTelemetryServiceStub)local : new ClientTelemetryServiceStub(binder);
   }

   public final n5.d[] r() {
      return c6.d.b;
   }

   public final Bundle t() {
      r_2 telemetryOptions = this.options;
      // Null options throw NullPointerException here before any bundle is built, and a null api
      // leaves the bundle empty.
      Objects.requireNonNull(telemetryOptions);
      Bundle bundle = new Bundle();
      String api = telemetryOptions.b;
      if (api != null) {
         bundle.putString("api", api);
      }

      return bundle;
   }

   public final String w() {
      return "com.google.android.gms.common.internal.service.IClientTelemetryService";
   }

   public final String x() {
      return "com.google.android.gms.common.telemetry.service.START";
   }

   public final boolean y() {
      return true;
   }
}
