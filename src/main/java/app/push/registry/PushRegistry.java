/*
 * Static entry points that call n0 while holding the class lock: init passes on the config that
 * RequestConfig wraps, unregister forwards a key, and find wraps a found listener in
 * ForwardingListener.
 */
package app.push.registry;

import android.content.Context;

import ms.bz.bd.c.Pgl.m0;
import ms.bz.bd.c.Pgl.n0;

public final class PushRegistry {

    public static synchronized boolean init(Context context, RequestConfig requestConfig) {
        return n0.oO00OO00(context, requestConfig.config);
    }

    public static synchronized void unregister(String key) {
        n0.oOoOO00O(key);
    }

    public static synchronized ForwardingListener find(String key) {
        m0 listener = n0.ooOO0o00(key);
        // A key with no listener yields null rather than a wrapper.
        return listener != null ? new ForwardingListener(listener) : null;
    }
}
