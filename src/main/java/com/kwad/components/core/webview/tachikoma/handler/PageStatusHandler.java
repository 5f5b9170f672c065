/*
 * Parses a page status report from JavaScript into a TachikomaUnit and passes it synchronously to
 * the listener set through setListener. onDestroy clears the listener, after which calls are
 * ignored without parsing.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import app.codec.strings.StringDecodeKt;

import com.kwad.components.core.webview.tachikoma.model.TachikomaUnit;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class PageStatusHandler implements WebViewHandler {
    private PageStatusListener listener;

    public final void setListener(final PageStatusListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecodeKt.decodeString(new byte[]{}, 214);
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    @Override
    public final void handleJsCall(String str, @NonNull WebViewCallback webViewCallback) {
        if (listener != null) {
            // Created before the try so the finally block can hand it over; if str is not a JSON
            // object, parseJson never runs and the listener gets the unit in its freshly
            // constructed state.
            final TachikomaUnit unit = new TachikomaUnit();
            try {
                unit.parseJson(new JSONObject(str));
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // The listener is notified even when parsing fails
                listener.onPageStatus(unit);
            }
        }
    }

    public static interface PageStatusListener {
        void onPageStatus(TachikomaUnit unit);
    }
}
