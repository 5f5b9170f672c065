/*
 * Stands for the Kuaishou ad SDK's page handler (com.kwad.components.core.webview.jshandler.PositionHandler), an SDK
 * internal not in this tree: a page's card position (its height and bottom margin, in the call's JSON) told to the listener.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class PositionHandler implements WebViewHandler {
    private final Listener listener;

    public PositionHandler(WebViewContext webViewContext, Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onPositionChanged(Position position);
    }

    public static class Position {
        public int height;
        public int bottomMargin;

        @Override
        public String toString() {
            return height + "/" + bottomMargin;
        }
    }

    @Override
    public String getKey() {
        return "position";
    }

    @Override
    public void handleJsCall(String data, WebViewCallback callback) {
        if (listener == null) {
            return;
        }
        Position position = new Position();
        try {
            JSONObject json = new JSONObject(data);
            position.height = json.optInt("height");
            position.bottomMargin = json.optInt("bottomMargin");
        } catch (JSONException e) {
            return;
        }
        listener.onPositionChanged(position);
    }
}
