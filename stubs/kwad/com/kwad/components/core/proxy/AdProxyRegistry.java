/*
 * Stands for the Kuaishou ad SDK's registry of ad page listeners (com.kwad.components.core.proxy.AdProxyRegistry),
 * an SDK internal not in this tree.
 */
package com.kwad.components.core.proxy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdProxyRegistry {
    private static final AdProxyRegistry INSTANCE = new AdProxyRegistry();
    private final List<AdProxyListener> listeners = new CopyOnWriteArrayList<>();

    private AdProxyRegistry() {
    }

    public static AdProxyRegistry getInstance() {
        return INSTANCE;
    }

    public void addListener(AdProxyListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    void notifyCreated(AdProxy proxy) {
        for (AdProxyListener l : listeners) {
            l.onCreated(proxy);
        }
    }

    void notifyDestroyed(AdProxy proxy) {
        for (AdProxyListener l : listeners) {
            l.onDestroyed(proxy);
        }
    }
}
