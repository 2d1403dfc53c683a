// Stand-in for Google Play services' service-bound client base (obfuscated q5.f_2); a subclass
// names the service version, binder wrap, features, start bundle, descriptor and start action.
package q5;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public abstract class f_2 implements o5.a_2.e_2 {
    public f_2(Context context, Looper looper, int serviceId, c_2 settings, p5.c_2 callbacks, p5.i_2 listener) {
    }

    public abstract int g();

    public abstract IInterface o(IBinder binder);

    public abstract n5.d[] r();

    public abstract Bundle t();

    public abstract String w();

    public abstract String x();

    public abstract boolean y();
}
