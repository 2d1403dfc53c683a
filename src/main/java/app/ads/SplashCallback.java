/*
 * Events the splash flow reports: connection, load failure with a message, a link, readiness, and
 * a JSON response.
 */
package app.ads;

import org.json.JSONObject;

public interface SplashCallback {
    void onConnected();

    void onLoadFailed(String message);

    void onLink(String link);

    void onReady();

    void onResponse(JSONObject response);
}
