/*
 * Stands for the Kuaishou ad SDK's playable (mini-game) page controller (com.kwad.components.core.playable
 * PlayableController), an SDK internal not in this tree. No playable page is ever loaded here: it only keeps the
 * listeners of its tasks' results.
 */
package com.kwad.components.core.playable;

import com.kwad.components.core.webview.jshandler.JsTaskHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayableController {
    private final List<JsTaskHandler.JsResultCallback> callbacks = new CopyOnWriteArrayList<>();

    public void registerCallback(JsTaskHandler.JsResultCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterCallback(JsTaskHandler.JsResultCallback callback) {
        callbacks.remove(callback);
    }
}
