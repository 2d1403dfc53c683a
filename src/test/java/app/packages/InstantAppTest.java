/*
 * Robolectric tests for instant-app detection. install registers a package in the shadow package
 * manager, either with the instant private flag or with no private flags. The first test expects
 * InstantAppChecker to keep its first answer for a given application context, even after the
 * package is reinstalled without the flag. A wrapper that is its own application context gets a
 * fresh answer. The second test expects PackageHelper to judge whichever uid is calling at the
 * moment it is asked.
 */
package app.packages;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;

@RunWith(RobolectricTestRunner.class)
public class InstantAppTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * The name goes on both the PackageInfo and its ApplicationInfo, and the instant flag goes in
     * privateFlags; 0 leaves every private flag cleared.
     */
    void install(String packageName, boolean instant) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.privateFlags = instant ? ApplicationInfo.PRIVATE_FLAG_INSTANT : 0;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void checkIsCachedPerApplicationContext() {
        install(app.getPackageName(), true);
        assertTrue(InstantAppChecker.isInstantApp(app));
        // The flag is now cleared, yet the answer stays true: the result already worked out for
        // app is reused instead of being read again.
        install(app.getPackageName(), false);
        assertTrue(InstantAppChecker.isInstantApp(app));
        // Because getApplicationContext returns the wrapper itself, the checker sees a different
        // context, asks again and finds the non-instant install.
        Context other = new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        };
        assertFalse(InstantAppChecker.isInstantApp(other));
    }

    @Test
    public void helperAnswersForOwnAndOtherCallers() {
        install(app.getPackageName(), true);
        PackageHelper helper = new PackageHelper(app);
        assertTrue(helper.isCallerInstantApp());
        // Any uid other than our own will do here; the following assertFalse shows that nothing is
        // registered for it yet.
        int otherUid = Process.myUid() + 1;
        ShadowBinder.setCallingUid(otherUid);
        assertFalse(helper.isCallerInstantApp());
        // Once the uid has a package name and that package is instant, the same helper answers
        // true, so the calling uid is looked up on each call.
        shadowOf(app.getPackageManager()).setNameForUid(otherUid, "other.app");
        install("other.app", true);
        assertTrue(helper.isCallerInstantApp());
    }
}
