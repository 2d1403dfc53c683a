/*
 * API client whose static block builds a single shared o5.a_2 from a TelemetryClientBuilder and a
 * new client key, used by every instance. sendTelemetry wraps the given q_2 in a k_2 request with
 * feature c6.d.a and passes it to the inherited c with 2, returning the result.
 */
package app.telemetry;

import android.content.Context;

import o6.i_2;

import p5.k_2;

import q5.q_2;
import q5.r_2;

public final class ClientTelemetry extends o5.c_2<r_2> {
   public static final TelemetryClientBuilder clientBuilder;
   public static final o5.a_2<r_2> telemetryApi;

   static {
      o5.a_2.f_2 clientKey = new o5.a_2.f_2();
      clientBuilder = new TelemetryClientBuilder();
      telemetryApi = new o5.a_2("ClientTelemetry.API", clientBuilder, clientKey);
   }

   public ClientTelemetry(Context context) {
      super(context, telemetryApi, r_2.c, o5.c_2.a_2.b);
   }

   public final i_2<Void> sendTelemetry(q_2 data) {
      k_2.a_2 builder = new k_2.a_2();
      builder.c = new n5.d[]{c6.d.a};
      builder.b = false;
      builder.a = new androidx.lifecycle.r_2(data, 2);
      return this.c(2, builder.a());
   }
}
