/*
 * Callback that gets one Bundle on each onBundle call.
 */
package bundles;

import android.os.Bundle;

public interface BundleListener {
    void onBundle(Bundle bundle);
}
