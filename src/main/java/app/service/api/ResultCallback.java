/*
 * Receives a string map result and boolean state changes.
 */
package app.service.api;

import java.util.Map;

public interface ResultCallback {
    void onResult(Map<String, String> data);
    void onStateChanged(boolean state);
}
