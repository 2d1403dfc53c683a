/*
 * Factory registered by ClientTelemetry that casts the options object to r_2 and creates a
 * TelemetryServiceClient from it. Options of any other type throw ClassCastException.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import p5.i_2;

import q5.r_2;

public final class TelemetryClientBuilder extends o5.a_2.a_3 {
   public final o5.a_2.e_2 b(Context context, Looper looper, q5.c_2 settings, Object options, p5.c_2 callbacks, i_2 listener) {
      r_2 telemetryOptions = (r_2)options;
      return new TelemetryServiceClient(context, looper, settings, telemetryOptions, callbacks, listener);
   }
}
