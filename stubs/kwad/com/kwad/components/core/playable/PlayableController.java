/*
 * Stands for the Kuaishou ad SDK's playable (mini-game) page controller (com.kwad.components.core.playable
 * PlayableController), an SDK internal not in this tree. No playable page is ever loaded here: it keeps the
 * listeners of its tasks' results and its page listener; it is never ready, so it never shows.
 */
package com.kwad.components.core.playable;

import com.kwad.components.core.action.download.ApkDownloadHelper;
import com.kwad.components.core.webview.jshandler.JsTaskHandler;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;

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

    private AdTemplate adTemplate;
    private KsAdWebView.PageListener pageListener;

    public void init(AdTemplate adTemplate, AdBaseFrameLayout rootContainer, ApkDownloadHelper apkDownloadHelper) {
        this.adTemplate = adTemplate;
    }

    /** Nothing is loaded: the page never starts. */
    public void startLoad() {
    }

    public boolean isReady() {
        return false;
    }

    /** When the page started loading; -1: it never did. */
    public long getLoadTime() {
        return -1;
    }

    public void showPlayable(PlayableSource source) {
    }

    public void hidePlayable() {
    }

    public void setJsResultCallback(JsTaskHandler.JsResultCallback callback) {
        registerCallback(callback);
    }

    public void setPageListener(KsAdWebView.PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public void release() {
        callbacks.clear();
        pageListener = null;
        adTemplate = null;
    }
}
