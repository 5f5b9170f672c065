/*
 * Stands for the Kuaishou ad SDK's page visibility helper that a screen's state holds (the splash state's Da), an SDK
 * internal not in this tree: a(listener) adds and b(listener) removes a listener (c); the screen tells it when its
 * view comes into view or leaves it.
 */
package com.kwad.sdk.core.i;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VisibilityListeners {
    private final List<c> listeners = new CopyOnWriteArrayList<>();

    public void a(c listener) {
        listeners.add(listener);
    }

    public void b(c listener) {
        listeners.remove(listener);
    }

    public void setVisible(boolean visible) {
        for (c listener : listeners) {
            if (visible) {
                listener.aJ();
            } else {
                listener.aK();
            }
        }
    }
}
