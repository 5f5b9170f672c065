/*
 * Stands for the Kuaishou SDK's logger over the log component (com.kwad.components.offline.obiwan.ObiwanLogger),
 * an SDK internal not in this tree: holds the component's log sink for Logger2.
 */
package com.kwad.components.offline.obiwan;

public final class ObiwanLogger {
    private final Object log;

    public ObiwanLogger(Object log) {
        this.log = log;
    }
}
