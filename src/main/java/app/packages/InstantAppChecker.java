/*
 * Answers whether the app runs as an instant app and caches the answer in static fields tied to
 * the application context; the method is synchronized so both fields are read and written
 * together.
 */
package app.packages;

import android.content.Context;

import u5.f_2;

public final class InstantAppChecker {
    public static Boolean cachedInstantResult;
    public static Context cachedContext;

    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        // A cached value is reused only for the very same application context object; any other
        // context forces a fresh check.
        if (cachedContext != null && cachedInstantResult != null && cachedContext == applicationContext) {
            return cachedInstantResult;
        }
        cachedInstantResult = null;
        if (f_2.a()) {
            cachedInstantResult = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
        } else {
            // Without f_2.a(), the answer is true exactly when the named runtime class can be
            // loaded from the given context's class loader.
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedInstantResult = Boolean.TRUE;
            } catch (ClassNotFoundException unused) {
                cachedInstantResult = Boolean.FALSE;
            }
        }
        cachedContext = applicationContext;
        return cachedInstantResult;
    }
}
