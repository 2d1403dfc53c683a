/*
 * Forwards each SplashCallback event to the callback held in a RetryTaskConfig, except onReady,
 * which it drops. The wrapped callback therefore never receives readiness through this delegate.
 */
package app.ads;

import org.json.JSONObject;

public final class SplashCallbackDelegate implements SplashCallback {
    public final RetryTaskConfig delegate;

    public SplashCallbackDelegate(RetryTaskConfig delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onConnected() {
        this.delegate.callback.onConnected();
    }

    @Override
    public final void onLoadFailed(String errorMessage) {
        this.delegate.callback.onLoadFailed(errorMessage);
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onLink(String link) {
        this.delegate.callback.onLink(link);
    }

    @Override
    public final void onResponse(JSONObject response) {
        this.delegate.callback.onResponse(response);
    }
}
