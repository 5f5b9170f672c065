/*
 * Stands for the entry of the outside security/push SDK under ms.bz.bd.c.Pgl (not in this tree, obfuscated):
 * init keeps the request configuration and succeeds; no SDK runs here, so no listener is ever registered
 * and a look-up finds none.
 */
package ms.bz.bd.c.Pgl;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class n0 {
    private static final Map<String, m0> listeners = new HashMap<>();
    private static pblu config;

    private n0() {
    }

    /** The SDK's listener: a token arrived, an error, and a request for extra headers of a payload. */
    public interface pgla {
        void o0ooo(String token);

        void oOoOO00O(String error);

        Map<String, String> ooOO0o00(String token, byte[] data);

        /** The names the ad SDK's TokenManager calls them by: a request's extra headers, a new token, a report. */
        default Map<String, String> request(String url, byte[] payload) {
            return ooOO0o00(url, payload);
        }

        default void updateToken(String token) {
            o0ooo(token);
        }

        default void send(String content) {
            oOoOO00O(content);
        }
    }

    /** init */
    public static synchronized boolean oO00OO00(Context context, pblu requestConfig) {
        config = requestConfig;
        return context != null && requestConfig != null;
    }

    /** unregister */
    public static synchronized void oOoOO00O(String key) {
        listeners.remove(key);
    }

    /** find */
    public static synchronized m0 ooOO0o00(String key) {
        return listeners.get(key);
    }
}
