/*
 * Stands for the Kuaishou SDK's template component reporter (com.kwad.components.offline.api.tk.TkLoggerReporter),
 * an SDK internal not in this tree: the download and load records go to the SDK log only (no server).
 */
package com.kwad.components.offline.api.tk;

import com.kwad.sdk.core.log.Logger2;

import org.json.JSONObject;

public final class TkLoggerReporter {
    private static final TkLoggerReporter INSTANCE = new TkLoggerReporter();

    public static TkLoggerReporter get() {
        return INSTANCE;
    }

    public void reportTKSODownload(String event, JSONObject message) {
        Logger2.d("TkLoggerReporter", event + " " + message);
    }

    public void reportTKSOLoad(String event, JSONObject message) {
        Logger2.d("TkLoggerReporter", event + " " + message);
    }
}
