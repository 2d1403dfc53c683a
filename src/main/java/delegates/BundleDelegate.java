package delegates;

import bundles.BundleListener;

/** Holds the listener bundles are handed on to. */
public final class BundleDelegate {

    public final BundleListener delegate;

    public BundleDelegate(BundleListener delegate) {
        this.delegate = delegate;
    }
}
